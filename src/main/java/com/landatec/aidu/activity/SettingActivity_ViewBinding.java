/*
 * Connects SettingActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view in the given root and stores it in the activity field.
 * For the nine clickable rows it also installs a debouncing listener that forwards to
 * onViewClicked, and it keeps each of those views in a View field of its own so unbind can detach
 * the listener later. unbind clears the activity fields and the listeners and may run only once,
 * since a second call finds target null and throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the marker that bindings are still in place.
   */
  private SettingActivity target;

  /**
   * This and the eight View fields after it each hold one clickable view, only so unbind can
   * remove the listener set on it.
   */
  private View view2131297736;

  private View view2131297742;

  private View view2131297713;

  private View view2131297602;

  private View view2131297240;

  private View view2131297663;

  private View view2131297601;

  private View view2131297630;

  private View view2131297679;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw when an id is absent or has the wrong type,
    // naming the field or method from the description string, so a layout missing any of these ids
    // fails here rather than later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_suggest, "field 'rlSuggest' and method 'onViewClicked'");
    target.rlSuggest = Utils.castView(view, R.id.rl_suggest, "field 'rlSuggest'", RelativeLayout.class);
    view2131297736 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // current one, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission, "field 'llPermission' and method 'onViewClicked'");
    target.llPermission = Utils.castView(view, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener; the switch's changes go through the listener SettingActivity
    // sets in initData.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.mSwitchButton, "field 'mSwitchButton'", SwitchButton.class);
    // These two rows have no field in SettingActivity and are looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClicked'");
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind: target is cleared right after the check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlSuggest = null;
    target.rlAccount = null;
    target.llPermission = null;
    target.rlHelp = null;
    target.rlAboutUs = null;
    target.rlClear = null;
    target.rlLogout = null;
    target.mSwitchButton = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
  }
}
