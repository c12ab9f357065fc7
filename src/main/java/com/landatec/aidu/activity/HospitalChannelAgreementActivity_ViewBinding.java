/*
 * Binds the toolbar, WebView, accept text and progress bar of HospitalChannelAgreementActivity
 * from a view tree. findRequiredView and castView throw if an id is missing or its view has the
 * wrong type. The accept text is wired to onViewClicked. unbind nulls the fields and removes that
 * click listener, and can run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class HospitalChannelAgreementActivity_ViewBinding implements Unbinder {
  private HospitalChannelAgreementActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's tvAccept
   * field has been nulled.
   */
  private View tvAcceptView;

  public HospitalChannelAgreementActivity_ViewBinding(HospitalChannelAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalChannelAgreementActivity_ViewBinding(final HospitalChannelAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    // The error text names both the field and the method, because this one view serves as a field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HospitalChannelAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mWebview = null;
    target.tvAccept = null;
    target.mProgress = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}
