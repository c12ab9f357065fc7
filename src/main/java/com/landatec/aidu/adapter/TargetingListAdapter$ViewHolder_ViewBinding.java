/*
 * Binds the row views of a TargetingListAdapter.ViewHolder. The constructor looks up each view by
 * id in the source view and stores it in the matching holder field, and unbind later releases
 * those references. Every lookup is required: Utils.findRequiredViewAsType fails if an id is
 * missing or the view has another type, and the quoted field name appears in that error. unbind
 * works only once, because it clears the stored target before anything else.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class TargetingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private TargetingListAdapter.ViewHolder target;

  public TargetingListAdapter$ViewHolder_ViewBinding(TargetingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy, so the row layout must contain all
    // fourteen ids with these view types.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMedinece = Utils.findRequiredViewAsType(source, R.id.tv_medinece, "field 'tvMedinece'", TextView.class);
    target.llMedinece = Utils.findRequiredViewAsType(source, R.id.ll_medinece, "field 'llMedinece'", LinearLayout.class);
    target.tvAssessTitle = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'tvAssessTitle'", TextView.class);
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
    TargetingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check above and
    // throws IllegalStateException instead of nulling fields twice.
    this.target = null;

    target.tvTime = null;
    target.tvMedinece = null;
    target.llMedinece = null;
    target.tvAssessTitle = null;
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
