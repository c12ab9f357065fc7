/*
 * Binds the five view fields of FillInPhoneActivity by id and sends clicks on img_close to its
 * no-argument onViewClicked(). unbind() can run once: it nulls those fields and detaches the
 * listener, and a second call throws IllegalStateException.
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

public class FillInPhoneActivity_ViewBinding implements Unbinder {
  private FillInPhoneActivity target;

  /**
   * The img_close view, kept so unbind() can still remove its click listener after the activity's
   * field is nulled.
   */
  private View view7f09025b;

  /**
   * Searches from the window's decor view, so this must run after the content view is set.
   */
  public FillInPhoneActivity_ViewBinding(FillInPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillInPhoneActivity_ViewBinding(final FillInPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09025b = view;
    // Debounced, so a fast double tap on the close icon produces one call.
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
    FillInPhoneActivity target = this.target;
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
