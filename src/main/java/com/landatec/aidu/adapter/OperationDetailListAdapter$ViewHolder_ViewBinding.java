/*
 * Ties each view of a treatment detail row to a field of OperationDetailListAdapter.ViewHolder,
 * and clears those fields again. The constructor looks up all eleven fields by ID in the row view,
 * and unbind sets the same fields to null. ButterKnife.bind in the holder's constructor creates
 * this binding. unbind may run only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class OperationDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor. unbind sets it to null so that a repeated unbind throws.
   */
  private OperationDetailListAdapter.ViewHolder target;

  @UiThread
  public OperationDetailListAdapter$ViewHolder_ViewBinding(
      OperationDetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view has another type. The
    // row layout must keep all these IDs.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llDetailMsg = Utils.findRequiredViewAsType(source, R.id.ll_detail_msg, "field 'llDetailMsg'", LinearLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llSideeffect = Utils.findRequiredViewAsType(source, R.id.ll_sideeffect, "field 'llSideeffect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDetailListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released in the same set the constructor filled.
    target.tvTime = null;
    target.tvAssess = null;
    target.tvSideeffect = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.llDetailMsg = null;
    target.imgDelete = null;
    target.imgEdit = null;
    target.llNote = null;
    target.llPic = null;
    target.llSideeffect = null;
  }
}
