/*
 * Fills the four view fields of a HomeSearchArticleAdapter.ViewHolder from its row view when
 * constructed, and sets them back to null on unbind so the holder lets go of those views.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.TagTextView;

public class HomeSearchArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchArticleAdapter.ViewHolder target;

  public HomeSearchArticleAdapter$ViewHolder_ViewBinding(HomeSearchArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id and of this type inside source. The quoted field name
    // goes into the error raised when the view is missing or has another type.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TagTextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchArticleAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; the views themselves are left as they are.
    target.imgCover = null;
    target.tvTitle = null;
    target.tvRead = null;
    target.tvTime = null;
  }
}
