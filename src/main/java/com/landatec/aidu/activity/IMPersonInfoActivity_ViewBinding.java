/*
 * Wires IMPersonInfoActivity's toolbar, its two switches and its complain row to their views, and
 * attaches the click handler for that row. Views are looked up in the decor view unless a source
 * is given, and each required lookup throws if the view is missing or of another type. unbind
 * nulls the fields, detaches the click listener and drops its view, and it throws if called twice.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.SwitchButton;

public class IMPersonInfoActivity_ViewBinding implements Unbinder {
  private IMPersonInfoActivity target;

  private View rlComplainView;

  public IMPersonInfoActivity_ViewBinding(IMPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMPersonInfoActivity_ViewBinding(final IMPersonInfoActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mSlidebuttonTop = Utils.findRequiredViewAsType(source, R.id.mSlidebutton_top, "field 'mSlidebuttonTop'", SwitchButton.class);
    target.mSlidebuttonBlack = Utils.findRequiredViewAsType(source, R.id.mSlidebutton_black, "field 'mSlidebuttonBlack'", SwitchButton.class);
    View view = Utils.findRequiredView(source, R.id.rl_complain, "field 'rlComplain' and method 'onViewClicked'");
    target.rlComplain = Utils.castView(view, R.id.rl_complain, "field 'rlComplain'", RelativeLayout.class);
    // Kept so that unbind can remove the listener after target's fields are cleared.
    rlComplainView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IMPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mSlidebuttonTop = null;
    target.mSlidebuttonBlack = null;
    target.rlComplain = null;

    rlComplainView.setOnClickListener(null);
    rlComplainView = null;
  }
}
