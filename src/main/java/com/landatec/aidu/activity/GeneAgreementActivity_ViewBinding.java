/*
 * Binds GeneAgreementActivity's toolbar, WebView and accept button under a root view and sends
 * debounced clicks on the accept button to the activity's no-argument onViewClicked. The accept
 * view is kept so unbind can remove its listener after it nulls the three activity fields; a
 * second unbind throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class GeneAgreementActivity_ViewBinding implements Unbinder {
  private GeneAgreementActivity target;

  private View tvAcceptClickView;

  public GeneAgreementActivity_ViewBinding(GeneAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneAgreementActivity_ViewBinding(final GeneAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The cast is to LollipopFixedWebView, so the layout must declare that class and not a plain
    // WebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GeneAgreementActivity target = this.target;
    // Throwing on a null target stops unbind from running twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mWebview = null;
    target.tvAccept = null;

    tvAcceptClickView.setOnClickListener(null);
    tvAcceptClickView = null;
  }
}
