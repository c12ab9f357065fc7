/*
 * Connects InviteCodeDialog to its layout. It finds img_close, mEdittext and img_sure under a root
 * view, stores them in the dialog's fields and forwards clicks on the two images to onViewClicked.
 * unbind reverses this by clearing the fields and the listeners; it works once, and a second call
 * throws IllegalStateException.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  private InviteCodeDialog target;

  private View view7f09025b;

  private View view7f0902e8;

  public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // The view is kept in view7f09025b so that unbind can later remove its listener.
    view7f09025b = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_sure, "field 'imgSure' and method 'onViewClicked'");
    target.imgSure = Utils.castView(view, R.id.img_sure, "field 'imgSure'", ImageView.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything is cleared, so a second unbind fails the check above
    // instead of clearing twice.
    this.target = null;

    target.imgClose = null;
    target.mEdittext = null;
    target.imgSure = null;

    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
  }
}
