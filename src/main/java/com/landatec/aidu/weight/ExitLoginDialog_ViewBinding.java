/*
 * Wires an ExitLoginDialog to its layout: the constructor finds the confirm image view, stores it
 * on the dialog and routes its clicks to onViewClicked, and unbind later detaches that listener
 * and clears both references.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ExitLoginDialog_ViewBinding implements Unbinder {
  private ExitLoginDialog target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the dialog's field is cleared.
   */
  private View view2131297077;

  public ExitLoginDialog_ViewBinding(ExitLoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExitLoginDialog_ViewBinding(final ExitLoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_sure, "field 'imgSure' and method 'onViewClicked'");
    target.imgSure = Utils.castView(view, R.id.img_sure, "field 'imgSure'", ImageView.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExitLoginDialog target = this.target;
    // A second unbind call fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSure = null;

    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
