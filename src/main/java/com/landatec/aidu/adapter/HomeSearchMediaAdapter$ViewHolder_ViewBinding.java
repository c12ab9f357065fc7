/*
 * Fills the three view fields of a HomeSearchMediaAdapter.ViewHolder from its row view when
 * constructed, and sets them to null again on unbind.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;

public class HomeSearchMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchMediaAdapter.ViewHolder target;

  public HomeSearchMediaAdapter$ViewHolder_ViewBinding(HomeSearchMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field needs a view of the stated type with that id under source. The quoted name
    // appears in the error when one is missing.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchMediaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind call throws at the check above.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
