/*
 * Attaches a SubscribeFullDialog to its img_know view. Construction looks the view up, assigns it
 * to imgKnow and registers a click listener that calls onViewClicked. unbind releases the field
 * and the listener and throws if called twice.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SubscribeFullDialog_ViewBinding implements Unbinder {
  private SubscribeFullDialog target;

  private View imgKnowView;

  @UiThread
  public SubscribeFullDialog_ViewBinding(SubscribeFullDialog target) {
    // Defaults the search root to the dialog's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeFullDialog_ViewBinding(final SubscribeFullDialog target, View source) {
    this.target = target;

    View view;
    // A missing img_know view makes this lookup throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.img_know, "field 'imgKnow' and method 'onViewClicked'");
    target.imgKnow = Utils.castView(view, R.id.img_know, "field 'imgKnow'", ImageView.class);
    imgKnowView = view;
    // Debouncing drops rapid repeat taps, so onViewClicked is not triggered many times by one
    // quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFullDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgKnow = null;

    // Clearing the listener drops the reference it holds to the dialog.
    imgKnowView.setOnClickListener(null);
    imgKnowView = null;
  }
}
