/*
 * Connects SearchActivity to its layout: each annotated field receives its view from the source
 * view, and the five clickable views forward taps to onViewClicked. Views that carry a listener
 * are also kept in their own fields so unbind can remove the listener later. unbind clears every
 * field it set, and it can run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and also used there as the guard against a second call.
   */
  private SearchActivity target;

  /**
   * The view7f fields each hold one view that got a click listener, and unbind needs them to
   * detach it.
   */
  private View view7f090370;

  private View view7f0903c2;

  private View view7f090243;

  private View view7f090267;

  private View view7f0907e5;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without a separate source view, the bindings are looked up in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not in the layout or the view has a different type,
    // with the quoted text naming the field in the message.
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_search, "field 'flowlayoutHot'", TagFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_clear_history, "field 'llClearHistory' and method 'onViewClicked'");
    target.llClearHistory = Utils.castView(view, R.id.ll_clear_history, "field 'llClearHistory'", LinearLayout.class);
    view7f090370 = view;
    // DebouncingOnClickListener lets through one click at a time, so rapid taps do not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_group, "field 'llNextGroup' and method 'onViewClicked'");
    target.llNextGroup = Utils.castView(view, R.id.ll_next_group, "field 'llNextGroup'", LinearLayout.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete_all, "field 'imgDeleteAll' and method 'onViewClicked'");
    target.imgDeleteAll = Utils.castView(view, R.id.img_delete_all, "field 'imgDeleteAll'", ImageView.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTrash = Utils.findRequiredViewAsType(source, R.id.img_trash, "field 'imgTrash'", ImageView.class);
    // tv_search only gets a listener, as the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0907e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_history = null;
    target.flowlayoutHistory = null;
    target.flowlayoutHot = null;
    target.llClearHistory = null;
    target.llNextGroup = null;
    target.tvChange = null;
    target.imgBack = null;
    target.mEdittext = null;
    target.imgDeleteAll = null;
    target.imgTrash = null;

    // Removing the listeners drops the anonymous listeners, and with them their references to the
    // activity.
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f0907e5.setOnClickListener(null);
    view7f0907e5 = null;
  }
}
