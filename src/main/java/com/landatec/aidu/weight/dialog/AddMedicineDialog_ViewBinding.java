/*
 * Wires one AddMedicineDialog to its layout: it finds each required view by id, stores it in the
 * dialog's package-visible fields and routes clicks on the close and confirm images to
 * onViewClicked. The two stored views let unbind detach those listeners and drop every reference
 * in one call.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AddMedicineDialog_ViewBinding implements Unbinder {
  private AddMedicineDialog target;

  private View closeView;

  private View sureView;

  /**
   * Binds against the dialog window's decor view, so the dialog's content must already be set.
   */
  public AddMedicineDialog_ViewBinding(AddMedicineDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMedicineDialog_ViewBinding(final AddMedicineDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops a repeat click arriving before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_sure, "field 'imgSure' and method 'onViewClicked'");
    target.imgSure = Utils.castView(view, R.id.img_sure, "field 'imgSure'", ImageView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMedicineDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.mEdittext = null;
    target.imgSure = null;

    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
