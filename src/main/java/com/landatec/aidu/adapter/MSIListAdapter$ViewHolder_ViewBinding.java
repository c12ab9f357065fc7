/*
 * Binds each view field of an MSIListAdapter.ViewHolder to a child of an inflated item layout, and
 * clears those fields again. The constructor looks up eleven views by resource id under the source
 * view and assigns each, cast to its declared type, to the holder. unbind drops the holder
 * reference first and then nulls every field, so a second call to unbind throws instead of running
 * twice.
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

public class MSIListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set by the constructor and reset to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private MSIListAdapter.ViewHolder target;

  public MSIListAdapter$ViewHolder_ViewBinding(MSIListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class. The quoted field name is used only in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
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
  public void unbind() {
    MSIListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Throwing here keeps unbinding to exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTest = null;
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
