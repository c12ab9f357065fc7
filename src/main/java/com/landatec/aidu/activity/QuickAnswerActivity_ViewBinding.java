/*
 * Binds QuickAnswerActivity's six view fields to ids under a source view and sends taps on the
 * back, search and clear views to onViewClicked; unbind() reverses this once. The clickable views
 * are kept here so their listeners can be removed after the activity's fields are nulled.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** Unbinder for QuickAnswerActivity. Each @BindView field is nulled on unbind(). */
public class QuickAnswerActivity_ViewBinding implements Unbinder {
  private QuickAnswerActivity target;

  private View imgBackView;
  private View tvSearchView;
  private View imgDeleteAllView;

  /**
   * Searches from the decor view, so the ids must be present in the activity's content.
   */
  public QuickAnswerActivity_ViewBinding(QuickAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickAnswerActivity_ViewBinding(final QuickAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // ids must stay in the activity's layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as XRecyclerView, so a layout that declares a different view type fails
    // the cast here.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_all, "field 'imgDeleteAll' and method 'onViewClicked'");
    target.imgDeleteAll = Utils.castView(view, R.id.img_delete_all, "field 'imgDeleteAll'", ImageView.class);
    imgDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuickAnswerActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mEdittext = null;
    target.tvSearch = null;
    target.mRecyclerview = null;
    target.imgDeleteAll = null;
    target.ll_none = null;

    // The listeners capture the activity in the constructor, so removing them drops that
    // reference.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgDeleteAllView.setOnClickListener(null);
    imgDeleteAllView = null;
  }
}
