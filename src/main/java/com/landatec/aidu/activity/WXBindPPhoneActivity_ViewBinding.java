/*
 * Connects the views of a WXBindPPhoneActivity to its fields and sends clicks on three views to
 * the activity's single onViewClicked method. unbind later undoes all of it. Each clickable view
 * is also kept in a field of its own, so that unbind can detach that view's listener. Binding must
 * come before unbind, and unbind may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class WXBindPPhoneActivity_ViewBinding implements Unbinder {
  private WXBindPPhoneActivity target;

  private View view7f0801bc;

  private View view7f080252;

  private View view7f0801b5;

  public WXBindPPhoneActivity_ViewBinding(WXBindPPhoneActivity target) {
    // Looks views up under the activity's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WXBindPPhoneActivity_ViewBinding(final WXBindPPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.mEdit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.mEdit_identifyingCode, "field 'mEditIdentifyingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mText_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.mText_send, "field 'mTextSend'", TextView.class);
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bind_sure, "field 'imgBindSure' and method 'onViewClicked'");
    target.imgBindSure = Utils.castView(view, R.id.img_bind_sure, "field 'imgBindSure'", TextView.class);
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has no field on the target and only gets a click handler, so the holder field below
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0801b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXBindPPhoneActivity target = this.target;
    // A second unbind finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mEditIdentifyingCode = null;
    target.mTextSend = null;
    target.imgBindSure = null;

    // Removing each listener means these views no longer reach the activity through the anonymous
    // listener classes.
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
  }
}
