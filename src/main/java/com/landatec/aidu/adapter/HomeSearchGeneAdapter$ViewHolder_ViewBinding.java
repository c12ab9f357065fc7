/*
 * Fills the three view fields of a HomeSearchGeneAdapter.ViewHolder from its row view when
 * constructed, and sets them back to null on unbind.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class HomeSearchGeneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchGeneAdapter.ViewHolder target;

  public HomeSearchGeneAdapter$ViewHolder_ViewBinding(HomeSearchGeneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cover must be a RoundImageView with this id. Any missing or mistyped view makes
    // construction fail, and the error names the quoted field.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchGeneAdapter.ViewHolder target = this.target;
    // Calling unbind again after target was set to null throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
