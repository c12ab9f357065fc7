/*
 * Binds the text and divider of a medicine-name row into SearchMedicineAdapter.ViewHolder and
 * clears them once in unbind.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMedicineAdapter.ViewHolder target;

  public SearchMedicineAdapter$ViewHolder_ViewBinding(SearchMedicineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing tv_hospital or line id in source throws, naming the field. The divider is taken as
    // a plain View with no type check.
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    SearchMedicineAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospital = null;
    target.line = null;
  }
}
