/*
 * Looks up each view the DischargeListAdapter row holder needs inside the row view, stores it into
 * the holder's fields, and nulls those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches this class by its name, so the constructor runs once per inflated row. Each
 * instance may be unbound only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DischargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DischargeListAdapter.ViewHolder target;

  public DischargeListAdapter$ViewHolder_ViewBinding(DischargeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the row layout or its
    // view has another type. The quoted field name goes into that message, so the layout ids and
    // these lookups must change together.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.llDetailMsg = Utils.findRequiredViewAsType(source, R.id.ll_detail_msg, "field 'llDetailMsg'", LinearLayout.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    target.llPdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'llPdf'", LinearLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DischargeListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than quietly
    // clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvHospital = null;
    target.mRecyclerviewPic = null;
    target.llPic = null;
    target.tvNote = null;
    target.llNote = null;
    target.llDetailMsg = null;
    target.tvPdf = null;
    target.llPdf = null;
    target.imgDelete = null;
    target.imgEdit = null;
  }
}
