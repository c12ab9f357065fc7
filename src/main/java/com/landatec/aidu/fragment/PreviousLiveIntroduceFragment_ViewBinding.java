/*
 * Finds the view with id mWebview in the given root and stores it in
 * PreviousLiveIntroduceFragment.mWebview, failing if it is absent or not a LollipopFixedWebView;
 * unbind clears the field and rejects a second call.
 */
package com.landatec.aidu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class PreviousLiveIntroduceFragment_ViewBinding implements Unbinder {
  private PreviousLiveIntroduceFragment target;

  public PreviousLiveIntroduceFragment_ViewBinding(PreviousLiveIntroduceFragment target,
      View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    PreviousLiveIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
