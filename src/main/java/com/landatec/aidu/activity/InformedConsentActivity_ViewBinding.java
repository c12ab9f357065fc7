/*
 * Finds the views of InformedConsentActivity in a source view, assigns them to its fields and
 * sends clicks on img_close and img_agree to onViewClicked. The two clickable views are also kept
 * in their own fields so unbind can detach their listeners. unbind then clears every field, and a
 * second call throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class InformedConsentActivity_ViewBinding implements Unbinder {
  private InformedConsentActivity target;

  private View view7f09025b;

  private View view7f090239;

  public InformedConsentActivity_ViewBinding(InformedConsentActivity target) {
    // Given only the activity, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InformedConsentActivity_ViewBinding(final InformedConsentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09025b = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled, so
    // a double tap does not finish the activity or set the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    // Found and cast in two steps like img_close, because this view needs both the field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgree' and method 'onViewClicked'");
    target.imgAgree = Utils.castView(view, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformedConsentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.title = null;
    target.toolBar = null;
    target.mProgress = null;
    target.mWebview = null;
    target.imgAgree = null;

    // Detaching the listeners keeps them from calling into the activity after unbinding.
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
