/*
 * Wires the advertising holder's single image field to its view when ButterKnife.bind runs on a
 * ViewHolderAD, and clears it again on unbind.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class HomeRecommendAdapter$ViewHolderAD_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolderAD target;

  public HomeRecommendAdapter$ViewHolderAD_ViewBinding(HomeRecommendAdapter.ViewHolderAD target,
      View source) {
    this.target = target;

    target.imgAdvertising = Utils.findRequiredViewAsType(source, R.id.img_advertising, "field 'imgAdvertising'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ViewHolderAD target = this.target;
    // A second unbind call lands here and throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvertising = null;
  }
}
