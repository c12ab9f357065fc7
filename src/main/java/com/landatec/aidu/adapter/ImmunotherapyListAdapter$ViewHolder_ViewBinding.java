/*
 * Fills the view fields of an ImmunotherapyListAdapter.ViewHolder from a row view and later clears
 * them again. The constructor looks up each of the fifteen views by its id under source, checks
 * its type and stores it on the holder. unbind then sets the same fields to null. The two must run
 * in that order, and unbind only once, since a second unbind is refused.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ImmunotherapyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and reset to null by unbind, and that
   * null is how a repeated unbind is detected.
   */
  private ImmunotherapyListAdapter.ViewHolder target;

  @UiThread
  public ImmunotherapyListAdapter$ViewHolder_ViewBinding(ImmunotherapyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // absent, ButterKnife throws an exception whose message uses the quoted field description, so
    // a layout that lacks any of these ids fails here rather than at a later null access.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMedinece = Utils.findRequiredViewAsType(source, R.id.tv_medinece, "field 'tvMedinece'", TextView.class);
    target.llMedinece = Utils.findRequiredViewAsType(source, R.id.ll_medinece, "field 'llMedinece'", LinearLayout.class);
    target.tvMediniceNum = Utils.findRequiredViewAsType(source, R.id.tv_medinice_num, "field 'tvMediniceNum'", TextView.class);
    target.llMediniceNum = Utils.findRequiredViewAsType(source, R.id.ll_medinice_num, "field 'llMediniceNum'", LinearLayout.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.llSideeffect = Utils.findRequiredViewAsType(source, R.id.ll_sideeffect, "field 'llSideeffect'", LinearLayout.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.llDetailMsg = Utils.findRequiredViewAsType(source, R.id.ll_detail_msg, "field 'llDetailMsg'", LinearLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImmunotherapyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above and throws.
    this.target = null;

    // Nulling every view reference means the holder no longer keeps the row's views reachable.
    target.tvTime = null;
    target.tvMedinece = null;
    target.llMedinece = null;
    target.tvMediniceNum = null;
    target.llMediniceNum = null;
    target.tvAssess = null;
    target.tvSideeffect = null;
    target.llSideeffect = null;
    target.mRecyclerviewPic = null;
    target.llPic = null;
    target.tvNote = null;
    target.llNote = null;
    target.llDetailMsg = null;
    target.imgDelete = null;
    target.imgEdit = null;
  }
}
