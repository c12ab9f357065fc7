/*
 * Connects a ClinicalRecruitmentProjectAdapter row holder to four views found by id in the row
 * view: the title as a ClinicalTagTextView, the RelativeLayout behind it, and the medicine and
 * people-count TextViews. unbind nulls all four.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.ClinicalTagTextView;

public class ClinicalRecruitmentProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClinicalRecruitmentProjectAdapter.ViewHolder target;

  @UiThread
  public ClinicalRecruitmentProjectAdapter$ViewHolder_ViewBinding(
      ClinicalRecruitmentProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // The title is requested as a ClinicalTagTextView, so the row layout has to use that view type
    // at tv_title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ClinicalTagTextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvMedicine = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'tvMedicine'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicalRecruitmentProjectAdapter.ViewHolder target = this.target;
    // Nulling the holder reference first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvMedicine = null;
    target.tvPeopleNum = null;
  }
}
