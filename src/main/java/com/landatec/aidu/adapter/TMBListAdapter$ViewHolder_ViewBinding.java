/*
 * Connects the twelve view fields of a TMBListAdapter.ViewHolder to child views of the item layout
 * and later releases them. The constructor resolves each id under source and casts the view to the
 * field's type. unbind drops the stored holder first and then nulls every field, so it runs once
 * and a repeat call throws.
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

public class TMBListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TMBListAdapter.ViewHolder target;

  @UiThread
  public TMBListAdapter$ViewHolder_ViewBinding(TMBListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type makes construction throw
    // with the quoted field name, so the layout must define all twelve.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPathological = Utils.findRequiredViewAsType(source, R.id.tv_pathological, "field 'tvPathological'", TextView.class);
    target.tvPathologicalTitle = Utils.findRequiredViewAsType(source, R.id.tv_pathological_title, "field 'tvPathologicalTitle'", TextView.class);
    // The nested image grid is bound as a plain RecyclerView; TMBListAdapter gives it a layout
    // manager and adapter on each bind.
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
    TMBListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPathological = null;
    target.tvPathologicalTitle = null;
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
