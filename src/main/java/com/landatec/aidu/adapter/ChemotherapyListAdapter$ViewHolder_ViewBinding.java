/*
 * Binds the chemotherapy record row holder to its fifteen views: date, medicine and count texts
 * with their containers, the evaluation, side effects, picture grid, note, the detail container,
 * and the edit and delete icons. The constructor finds each view by id and expected type and
 * fails, naming the field, if one is absent from the layout. Unbind sets them all to null, once.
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

public class ChemotherapyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChemotherapyListAdapter.ViewHolder target;

  public ChemotherapyListAdapter$ViewHolder_ViewBinding(ChemotherapyListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can reach it; ButterKnife.bind in the holder's constructor
    // creates this object.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMedinece = Utils.findRequiredViewAsType(source, R.id.tv_medinece, "field 'tvMedinece'", TextView.class);
    target.llMedinece = Utils.findRequiredViewAsType(source, R.id.ll_medinece, "field 'llMedinece'", LinearLayout.class);
    target.tvMediniceNum = Utils.findRequiredViewAsType(source, R.id.tv_medinice_num, "field 'tvMediniceNum'", TextView.class);
    target.llMediniceNum = Utils.findRequiredViewAsType(source, R.id.ll_medinice_num, "field 'llMediniceNum'", LinearLayout.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvSideeffect = Utils.findRequiredViewAsType(source, R.id.tv_sideeffect, "field 'tvSideeffect'", TextView.class);
    target.llSideeffect = Utils.findRequiredViewAsType(source, R.id.ll_sideeffect, "field 'llSideeffect'", LinearLayout.class);
    // The picture list is a nested RecyclerView; the adapter sets its grid layout manager and its
    // adapter each time a row is bound.
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.llDetailMsg = Utils.findRequiredViewAsType(source, R.id.ll_detail_msg, "field 'llDetailMsg'", LinearLayout.class);
    // The delete and edit icons are only looked up here; the adapter sets their click handlers
    // each time a row is bound.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChemotherapyListAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
