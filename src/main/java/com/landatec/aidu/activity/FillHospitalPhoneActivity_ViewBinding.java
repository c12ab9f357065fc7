/*
 * Binds the five view fields of FillHospitalPhoneActivity by id and sends clicks on img_close to
 * its no-argument onViewClicked(). unbind() reverses this once, nulling the fields and detaching
 * the listener, and throws IllegalStateException if it is called again.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class FillHospitalPhoneActivity_ViewBinding implements Unbinder {
  private FillHospitalPhoneActivity target;

  /**
   * The img_close view, kept so unbind() can still remove its click listener after the activity's
   * field is nulled.
   */
  private View view7f09025b;

  public FillHospitalPhoneActivity_ViewBinding(FillHospitalPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FillHospitalPhoneActivity_ViewBinding(final FillHospitalPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09025b = view;
    // Debounced, so a quick double tap on the close icon hides the message row with one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'rlMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FillHospitalPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.toolBar = null;
    target.mEdittext = null;
    target.imgClose = null;
    target.rlMsg = null;

    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
