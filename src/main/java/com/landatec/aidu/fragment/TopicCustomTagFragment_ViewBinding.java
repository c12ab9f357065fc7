/*
 * Connects TopicCustomTagFragment's fields to views found in the inflated layout and sends clicks
 * on tv_custom to onViewClicked through a debouncing listener. unbind clears the target first, so
 * a second call throws IllegalStateException, then nulls every bound field.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TopicCustomTagFragment_ViewBinding implements Unbinder {
  private TopicCustomTagFragment target;

  /**
   * Kept so unbind can remove the click listener after the target fields have been cleared.
   */
  private View tvCustomView;

  public TopicCustomTagFragment_ViewBinding(final TopicCustomTagFragment target, View source) {
    this.target = target;

    View view;
    // The same view fills the tvCustom field and carries the click handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.editCustom = Utils.findRequiredViewAsType(source, R.id.edit_custom, "field 'editCustom'", EditText.class);
    target.rlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopicCustomTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustom = null;
    target.mFlowlayout = null;
    target.rlTag = null;
    target.editCustom = null;
    target.rlCustom = null;

    // Removing the listener stops the view from calling back into the unbound fragment.
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
  }
}
