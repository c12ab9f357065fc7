/*
 * Binds the seven view fields of HospitalChannelDetailActivity from a view tree, throwing if a
 * required id is missing or has the wrong type. Both the booking text and the agreement text get a
 * debouncing click listener that calls the same onViewClicked with the clicked view. That handler
 * then branches on the view's id. The two clickable views are kept in fields so unbind can clear
 * their listeners after nulling the activity's fields.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class HospitalChannelDetailActivity_ViewBinding implements Unbinder {
  private HospitalChannelDetailActivity target;

  /**
   * Held only so unbind can remove the booking click listener once the activity's own field has
   * been nulled.
   */
  private View tvDoDetectionView;

  /**
   * Held for the same reason as the booking view, for the agreement text's listener.
   */
  private View tvAgreementView;

  public HospitalChannelDetailActivity_ViewBinding(HospitalChannelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalChannelDetailActivity_ViewBinding(final HospitalChannelDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_do_detection, "field 'tvDoDetection' and method 'onViewClicked'");
    target.tvDoDetection = Utils.castView(view, R.id.tv_do_detection, "field 'tvDoDetection'", TextView.class);
    tvDoDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared onViewClicked can tell the two targets
        // apart by getId.
        target.onViewClicked(p0);
      }
    });
    target.mChecked = Utils.findRequiredViewAsType(source, R.id.mChecked, "field 'mChecked'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the booking text; a click on either view reaches onViewClicked at most
        // once per debounce window.
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HospitalChannelDetailActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mWebview = null;
    target.tvDoDetection = null;
    target.mChecked = null;
    target.tvAgreement = null;
    target.rlBottom = null;
    target.mProgress = null;

    // Detaching both listeners drops each view's reference to the activity held through its
    // anonymous listener.
    tvDoDetectionView.setOnClickListener(null);
    tvDoDetectionView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
