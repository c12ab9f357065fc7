/*
 * Binds ReferenceValueUnitDialog's close image, RecyclerView and title into its fields and wires
 * img_close to the dialog's no-argument onViewClicked. unbind clears those fields and the close
 * listener, and throws IllegalStateException if called a second time.
 */
package com.landatec.aidu.weight.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReferenceValueUnitDialog_ViewBinding implements Unbinder {
  private ReferenceValueUnitDialog target;

  private View view7f09025b;

  public ReferenceValueUnitDialog_ViewBinding(ReferenceValueUnitDialog target) {
    // This form searches the window's decor view. The dialog itself calls ButterKnife.bind(this,
    // view) with its inflated layout, which goes through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ReferenceValueUnitDialog_ViewBinding(final ReferenceValueUnitDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferenceValueUnitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.mRecyclerview = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
