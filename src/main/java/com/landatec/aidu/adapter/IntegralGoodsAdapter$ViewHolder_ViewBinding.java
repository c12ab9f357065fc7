/*
 * Fills a goods row holder's cover image, name and credits fields from the row's root view, and
 * clears them on unbind. Each lookup uses ButterKnife's required lookup, which throws if the id is
 * missing or the view has another type, so the cover must be a RoundImageView.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class IntegralGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralGoodsAdapter.ViewHolder target;

  @UiThread
  public IntegralGoodsAdapter$ViewHolder_ViewBinding(IntegralGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGoodsCover = Utils.findRequiredViewAsType(source, R.id.img_goods_cover, "field 'imgGoodsCover'", RoundImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsCover = null;
    target.tvGoodsName = null;
    target.tvIntegral = null;
  }
}
