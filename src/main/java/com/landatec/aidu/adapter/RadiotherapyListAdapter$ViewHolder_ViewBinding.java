/*
 * Wires the seventeen view fields of a RadiotherapyListAdapter row holder to the ids in its row
 * layout and releases them. The constructor assigns each field from the inflated row view and
 * fails if an id is missing or the view has another type. unbind sets the same seventeen fields
 * back to null. A binding can be unbound only once: after that target is null and a repeated call
 * throws.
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

public class RadiotherapyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null once unbind has run.
   */
  private RadiotherapyListAdapter.ViewHolder target;

  @UiThread
  public RadiotherapyListAdapter$ViewHolder_ViewBinding(RadiotherapyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a label that names the field, so an error for a missing or mistyped view
    // points at it.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.llStage = Utils.findRequiredViewAsType(source, R.id.ll_stage, "field 'llStage'", LinearLayout.class);
    target.tvParts = Utils.findRequiredViewAsType(source, R.id.tv_parts, "field 'tvParts'", TextView.class);
    target.llPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    target.tvDosage = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'tvDosage'", TextView.class);
    target.llDosage = Utils.findRequiredViewAsType(source, R.id.ll_dosage, "field 'llDosage'", LinearLayout.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.llSideeffect = Utils.findRequiredViewAsType(source, R.id.ll_sideeffect, "field 'llSideeffect'", LinearLayout.class);
    // The picture grid is a nested RecyclerView; the adapter gives it its own layout manager and
    // adapter for each row.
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
    // Copied to a local first so the field can be cleared before the holder's views are released.
    RadiotherapyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStage = null;
    target.llStage = null;
    target.tvParts = null;
    target.llPart = null;
    target.tvDosage = null;
    target.llDosage = null;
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
