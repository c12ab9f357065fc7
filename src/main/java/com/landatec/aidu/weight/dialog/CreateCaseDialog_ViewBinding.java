/*
 * Attaches one CreateCaseDialog to its views: the close and go-to-write images are found, cast
 * into the dialog's fields and given listeners that pass the clicked view to onViewClicked, whose
 * switch tells them apart by id. The two kept views let unbind remove the listeners.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CreateCaseDialog_ViewBinding implements Unbinder {
  private CreateCaseDialog target;

  private View closeView;

  private View goWriteView;

  /**
   * Uses the window's decor view as the search root for both ids.
   */
  public CreateCaseDialog_ViewBinding(CreateCaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCaseDialog_ViewBinding(final CreateCaseDialog target, View source) {
    this.target = target;

    View view;
    // Lookup throws naming the field and method when the id is absent.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_go_write, "field 'imgGoWrite' and method 'onViewClicked'");
    target.imgGoWrite = Utils.castView(view, R.id.img_go_write, "field 'imgGoWrite'", ImageView.class);
    goWriteView = view;
    // The debouncing listener ignores a second tap before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCaseDialog target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgGoWrite = null;

    closeView.setOnClickListener(null);
    closeView = null;
    goWriteView.setOnClickListener(null);
    goWriteView = null;
  }
}
