/*
 * Binds an AuthenticationRecordActivity's views to its fields and sends taps on the confirm text
 * view to the activity's onViewClicked. unbind later clears all of those references. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each required view by id and fails with the quoted field name if a view is absent or of the
 * wrong type. unbind may run only once: a second call throws because target is already null.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AuthenticationRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared.
   */
  private AuthenticationRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View tvSureView;

  public AuthenticationRecordActivity_ViewBinding(AuthenticationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationRecordActivity_ViewBinding(final AuthenticationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvShenqingTime = Utils.findRequiredViewAsType(source, R.id.tv_shenqing_time, "field 'tvShenqingTime'", TextView.class);
    target.tvShenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_time, "field 'tvShenheTime'", TextView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.tvResultName = Utils.findRequiredViewAsType(source, R.id.tv_result_name, "field 'tvResultName'", TextView.class);
    target.tvJieguoTime = Utils.findRequiredViewAsType(source, R.id.tv_jieguo_time, "field 'tvJieguoTime'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvResultMessage = Utils.findRequiredViewAsType(source, R.id.tv_result_message, "field 'tvResultMessage'", TextView.class);
    target.rlResultMessage = Utils.findRequiredViewAsType(source, R.id.rl_result_message, "field 'rlResultMessage'", RelativeLayout.class);
    // Found as a plain View first because the same instance is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the check above.
    this.target = null;

    target.toolBar = null;
    target.tvShenqingTime = null;
    target.tvShenheTime = null;
    target.imgResult = null;
    target.tvResultName = null;
    target.tvJieguoTime = null;
    target.llResult = null;
    target.tvResultMessage = null;
    target.rlResultMessage = null;
    target.tvSure = null;

    // Removing the listener stops the anonymous listener, which holds the activity, from staying
    // reachable through the view.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
