/*
 * Binds GiveRewardDialog's avatar, name, list and sure views from a source view, and sends sure
 * clicks to the no-argument onViewClicked. unbind clears those fields and the sure listener, and
 * may run only once.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GiveRewardDialog_ViewBinding implements Unbinder {
  private GiveRewardDialog target;

  private View tvSureView;

  @UiThread
  public GiveRewardDialog_ViewBinding(GiveRewardDialog target) {
    // Searches from the window's decor view, which holds the layout set in initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveRewardDialog_ViewBinding(final GiveRewardDialog target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveRewardDialog target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvUserName = null;
    target.mRecyclerview = null;
    target.tvSure = null;

    // Removing the listener drops the anonymous class that holds target.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
