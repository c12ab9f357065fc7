/*
 * Binds TikTokActivity's annotated view fields and its click handler. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it in the activity. Five
 * of the views get a debounced click listener that forwards to onViewClicked, and those five are
 * also kept here so unbind can detach their listeners. After unbind the activity's view fields are
 * null, and a second unbind throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TikTokActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TikTokActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View backView;

  private View tvShowCommentView;

  private View mCheckboxCommentView;

  private View mCheckboxSupportView;

  private View llGuideView;

  public TikTokActivity_ViewBinding(TikTokActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TikTokActivity_ViewBinding(final TikTokActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an exception naming the field, instead of
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared enabled flag is reset
    // after an earlier click, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_comment, "field 'tvShowComment' and method 'onViewClicked'");
    target.tvShowComment = Utils.castView(view, R.id.tv_show_comment, "field 'tvShowComment'", TextView.class);
    tvShowCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckbox_comment, "field 'mCheckboxComment' and method 'onViewClicked'");
    target.mCheckboxComment = Utils.castView(view, R.id.mCheckbox_comment, "field 'mCheckboxComment'", CheckBox.class);
    mCheckboxCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckbox_support, "field 'mCheckboxSupport' and method 'onViewClicked'");
    target.mCheckboxSupport = Utils.castView(view, R.id.mCheckbox_support, "field 'mCheckboxSupport'", CheckBox.class);
    mCheckboxSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onViewClicked'");
    target.llGuide = Utils.castView(view, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    llGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TikTokActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.back = null;
    target.toolBar = null;
    target.rlBottom = null;
    target.tvShowComment = null;
    target.mCheckboxComment = null;
    target.mCheckboxSupport = null;
    target.mSmartRefreshLayout = null;
    target.imgGuide = null;
    target.llGuide = null;

    // Listeners are removed so these views no longer call into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    tvShowCommentView.setOnClickListener(null);
    tvShowCommentView = null;
    mCheckboxCommentView.setOnClickListener(null);
    mCheckboxCommentView = null;
    mCheckboxSupportView.setOnClickListener(null);
    mCheckboxSupportView = null;
    llGuideView.setOnClickListener(null);
    llGuideView = null;
  }
}
