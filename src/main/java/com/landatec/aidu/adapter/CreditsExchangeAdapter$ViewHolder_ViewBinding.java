/*
 * Copies the four views of an exchange record row into a CreditsExchangeAdapter.ViewHolder and
 * releases them on unbind. Each lookup throws, with the quoted field name, if its id is missing or
 * belongs to a view of another class. unbind works only once and throws on a second call.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CreditsExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditsExchangeAdapter.ViewHolder target;

  /**
   * Runs from ButterKnife.bind in the holder constructor, once per inflated row.
   */
  public CreditsExchangeAdapter$ViewHolder_ViewBinding(CreditsExchangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreditsExchangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvIntegral = null;
    target.tvTime = null;
    target.imgCover = null;
  }
}
