/*
 * Connects ClinicalRecruitmentActivity's annotated fields to views found under a source view, and
 * routes clicks on four of them to the activity's onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as that
 * source. Each findRequired call throws when the id is absent or has the wrong type, so the layout
 * must hold every listed view. unbind undoes all of this once: it nulls the fields and removes the
 * click listeners, and a second call throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ClinicalRecruitmentActivity_ViewBinding implements Unbinder {
  private ClinicalRecruitmentActivity target;

  /**
   * The four click views are kept here so unbind can remove their listeners even after the
   * activity's fields have been nulled.
   */
  private View viewLookAll;

  private View viewSearch;

  private View viewApplyForMedicine;

  private View viewAskService;

  public ClinicalRecruitmentActivity_ViewBinding(ClinicalRecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClinicalRecruitmentActivity_ViewBinding(final ClinicalRecruitmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerviewCard = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_card, "field 'mRecyclerviewCard'", RecyclerView.class);
    target.imgStateIcon = Utils.findRequiredViewAsType(source, R.id.img_state_icon, "field 'imgStateIcon'", ImageView.class);
    target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tvStateTitle'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    // Fetched as a plain View so that one instance is cast into the field, stored for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onViewClicked'");
    target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
    viewLookAll = view;
    // The debouncing listener ignores a click that comes too quickly after another, then forwards
    // the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewProject = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_project, "field 'mRecyclerviewProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_for_medicine, "field 'tvApplyForMedicine' and method 'onViewClicked'");
    target.tvApplyForMedicine = Utils.castView(view, R.id.tv_apply_for_medicine, "field 'tvApplyForMedicine'", TextView.class);
    viewApplyForMedicine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ask_service, "field 'tvAskService' and method 'onViewClicked'");
    target.tvAskService = Utils.castView(view, R.id.tv_ask_service, "field 'tvAskService'", TextView.class);
    viewAskService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewProblem = Utils.findRequiredViewAsType(source, R.id.recyclerview_problem, "field 'recyclerviewProblem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClinicalRecruitmentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated call fails at the check above.
    this.target = null;

    target.toolBar = null;
    // The activity's timer checks this field for null before scrolling, so after this line its
    // ticks do nothing.
    target.mRecyclerviewCard = null;
    target.imgStateIcon = null;
    target.tvStateTitle = null;
    target.llState = null;
    target.tvProjectNum = null;
    target.tvLookAll = null;
    target.tvSearch = null;
    target.mRecyclerviewProject = null;
    target.tvApplyForMedicine = null;
    target.linear = null;
    target.tvAskService = null;
    target.recyclerviewProblem = null;

    // The listeners are removed through the stored views, because the activity fields that pointed
    // to them are already null.
    viewLookAll.setOnClickListener(null);
    viewLookAll = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewApplyForMedicine.setOnClickListener(null);
    viewApplyForMedicine = null;
    viewAskService.setOnClickListener(null);
    viewAskService = null;
  }
}
