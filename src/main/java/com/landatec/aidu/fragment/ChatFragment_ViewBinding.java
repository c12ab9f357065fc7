/*
 * Binds five views of ChatFragment by id and routes clicks on three of them (the back image, the
 * more image and the case row) to the fragment's onViewClicked. Each clickable view is also kept
 * in a field here, so unbind can later remove its listener.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View imgBackView;

  private View imgMoreView;

  private View rlCaseView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first, so the same object can take the listener after it is
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can detach this listener.
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onViewClicked and pass the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_case, "field 'rlCase' and method 'onViewClicked'");
    target.rlCase = Utils.castView(view, R.id.rl_case, "field 'rlCase'", RelativeLayout.class);
    rlCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws here.
    this.target = null;

    target.imgBack = null;
    target.tvGroupTitle = null;
    target.imgMore = null;
    target.rlCase = null;
    target.tvState = null;

    // Listeners are removed and the views released, so a click after unbind cannot reach the
    // released fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    rlCaseView.setOnClickListener(null);
    rlCaseView = null;
  }
}
