/*
 * Finds the first-letter TextView and the nested RecyclerView in the item view and stores them on
 * the holder. Unbind nulls both fields after clearing target, so only the first unbind succeeds.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MedicineFirstCharAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineFirstCharAdapter.ViewHolder target;

  @UiThread
  public MedicineFirstCharAdapter$ViewHolder_ViewBinding(MedicineFirstCharAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFirstChar = Utils.findRequiredViewAsType(source, R.id.tv_first_char, "field 'tvFirstChar'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicineFirstCharAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than touching a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstChar = null;
    target.mRecyclerview = null;
  }
}
