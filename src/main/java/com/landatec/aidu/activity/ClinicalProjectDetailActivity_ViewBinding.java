/*
 * Attaches a ClinicalProjectDetailActivity to its layout. Each required view is found by id and
 * stored in the matching field of the activity. The all-area, apply-for-medicine and look-more
 * views get debounced click listeners that call the activity's onViewClicked. Those three views
 * are also held here so unbind can remove their listeners. unbind nulls every bound field and
 * works only once; a second call throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.ClinicalTagTextView;

public class ClinicalProjectDetailActivity_ViewBinding implements Unbinder {
  private ClinicalProjectDetailActivity target;

  private View tvAllAreaView;

  private View tvApplyForMedicineView;

  private View tvLookMoreView;

  public ClinicalProjectDetailActivity_ViewBinding(ClinicalProjectDetailActivity target) {
    // Uses the decor view, so the content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClinicalProjectDetailActivity_ViewBinding(final ClinicalProjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once and names the field, so a layout
    // edit that removes or retypes one of these views fails at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The tv_title view must be a ClinicalTagTextView, because the activity calls setContentAndTag
    // on it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ClinicalTagTextView.class);
    target.tvAdaptationDisease = Utils.findRequiredViewAsType(source, R.id.tv_adaptation_disease, "field 'tvAdaptationDisease'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_area, "field 'tvAllArea' and method 'onViewClicked'");
    target.tvAllArea = Utils.castView(view, R.id.tv_all_area, "field 'tvAllArea'", TextView.class);
    tvAllAreaView = view;
    // Only one click of a quick series gets through to onViewClicked, which picks its branch from
    // the clicked view's id; the same holds for the two listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_for_medicine, "field 'tvApplyForMedicine' and method 'onViewClicked'");
    target.tvApplyForMedicine = Utils.castView(view, R.id.tv_apply_for_medicine, "field 'tvApplyForMedicine'", TextView.class);
    tvApplyForMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so its fields can still be nulled after this.target
    // is cleared.
    ClinicalProjectDetailActivity target = this.target;
    // A null target means unbind already ran, and this guard stops the listener views, already
    // null, from being touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view reference is dropped, so the activity no longer holds on to its layout.
    target.toolBar = null;
    target.tvTitle = null;
    target.tvAdaptationDisease = null;
    target.tvPeopleNum = null;
    target.tvArea = null;
    target.tvAllArea = null;
    target.mRecyclerview = null;
    target.tvApplyForMedicine = null;
    target.tvDescription = null;
    target.tvLookMore = null;

    // Each listener holds the activity, so it is removed from its view before the held reference
    // is cleared.
    tvAllAreaView.setOnClickListener(null);
    tvAllAreaView = null;
    tvApplyForMedicineView.setOnClickListener(null);
    tvApplyForMedicineView = null;
    tvLookMoreView.setOnClickListener(null);
    tvLookMoreView = null;
  }
}
