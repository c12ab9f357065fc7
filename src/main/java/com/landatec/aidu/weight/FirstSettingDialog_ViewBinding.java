/*
 * Connects a FirstSettingDialog to its layout. The constructor looks up each required view and
 * stores it in the dialog's matching field. For the five clickable views it also keeps the view in
 * its own field and attaches a debouncing listener that passes the clicked view to onViewClicked,
 * where the dialog switches on its id. unbind reverses this once: it clears the dialog's fields,
 * detaches every listener, and throws if called again.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class FirstSettingDialog_ViewBinding implements Unbinder {
  private FirstSettingDialog target;

  private View view2131298140;

  private View view2131298041;

  private View view2131298291;

  private View view2131298226;

  private View view2131297402;

  /**
   * Uses the dialog window's decor view as the root, so the window's content view must already be
   * set when this runs.
   */
  public FirstSettingDialog_ViewBinding(FirstSettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstSettingDialog_ViewBinding(final FirstSettingDialog target, View source) {
    this.target = target;

    View view;
    // The name field takes no clicks, so it is only looked up and cast, with no listener or kept
    // view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // A missing id or a view of the wrong type throws here, with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131298140 = view;
    // The debouncing listener ignores clicks that follow too quickly after one it accepted, so a
    // double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view2131298226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'img_user_photo' and method 'onViewClicked'");
    target.img_user_photo = Utils.castView(view, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes any repeated call fail the check above.
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvSure = null;
    target.tvJump = null;
    target.img_user_photo = null;

    // The listeners are removed so the views no longer hold references back to the dialog.
    view2131298140.setOnClickListener(null);
    view2131298140 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131298226.setOnClickListener(null);
    view2131298226 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
  }
}
