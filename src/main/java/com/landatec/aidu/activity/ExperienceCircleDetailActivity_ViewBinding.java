/*
 * Binds the fields of ExperienceCircleDetailActivity to views found by id under a root view, and
 * sends clicks on five of those views to its onViewClicked(View); unbind() undoes all of it. Every
 * lookup is required and runs in a fixed order, so the constructor can only run once the
 * activity's layout is in place. The five clickable views are also stored in this class's own view
 * fields, so unbind() can detach their listeners after the activity's fields are nulled. unbind()
 * works once only: it nulls target, and a second call throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExperienceCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind() clears it, and unbind()
   * treats null here as a sign that the bindings were already released.
   */
  private ExperienceCircleDetailActivity target;

  /**
   * The tv_write_comment view, kept only so unbind() can remove its click listener. The four view
   * fields below do the same for img_share, mCheckbox_support, mCheckbox_collection and tv_send.
   */
  private View view7f090871;

  private View view7f0902df;

  private View view7f09041c;

  private View view7f090419;

  private View view7f0907ef;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the activity's
   * whole view tree. The content view must therefore already be set.
   */
  public ExperienceCircleDetailActivity_ViewBinding(ExperienceCircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field by looking up its id under source. The description strings name the field,
   * and the method where there is one, so that a missing or wrongly typed view is reported by that
   * name in the exception ButterKnife throws.
   */
  public ExperienceCircleDetailActivity_ViewBinding(final ExperienceCircleDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup gives the typed field, the
    // stored copy for unbind() and the listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvExperienceTitle = Utils.findRequiredViewAsType(source, R.id.tv_experience_title, "field 'tvExperienceTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPathologicAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_pathologic_analysis, "field 'tvPathologicAnalysis'", TextView.class);
    target.tvNeoplasmStaging = Utils.findRequiredViewAsType(source, R.id.tv_neoplasm_staging, "field 'tvNeoplasmStaging'", TextView.class);
    target.tvGeneMutation = Utils.findRequiredViewAsType(source, R.id.tv_gene_mutation, "field 'tvGeneMutation'", TextView.class);
    target.tvTreatmentScheme = Utils.findRequiredViewAsType(source, R.id.tv_treatment_scheme, "field 'tvTreatmentScheme'", TextView.class);
    target.tvTreatmentMedinice = Utils.findRequiredViewAsType(source, R.id.tv_treatment_medinice, "field 'tvTreatmentMedinice'", TextView.class);
    target.tvIsTransfer = Utils.findRequiredViewAsType(source, R.id.tv_is_transfer, "field 'tvIsTransfer'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    target.llNoComment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'llNoComment'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Found as a plain View and cast afterwards, because this view needs both the typed field and
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
    target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    view7f090871 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once. All five listeners pass the clicked view on, so the activity can
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Android toggles a CheckBox before it calls the click listener, so onViewClicked already sees
    // the new checked state. The same holds for mCheckbox_collection below.
    view = Utils.findRequiredView(source, R.id.mCheckbox_support, "field 'mCheckboxSupport' and method 'onViewClicked'");
    target.mCheckboxSupport = Utils.castView(view, R.id.mCheckbox_support, "field 'mCheckboxSupport'", CheckBox.class);
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckbox_collection, "field 'mCheckboxCollection' and method 'onViewClicked'");
    target.mCheckboxCollection = Utils.castView(view, R.id.mCheckbox_collection, "field 'mCheckboxCollection'", CheckBox.class);
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mEdittextComment = Utils.findRequiredViewAsType(source, R.id.mEdittext_comment, "field 'mEdittextComment'", EditText.class);
    // The last clickable view. The lookups after it bind text views and their row containers, with
    // no listeners.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0907ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.llConfirmTime = Utils.findRequiredViewAsType(source, R.id.ll_confirm_time, "field 'llConfirmTime'", LinearLayout.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.llPatientAge = Utils.findRequiredViewAsType(source, R.id.ll_patient_age, "field 'llPatientAge'", LinearLayout.class);
    target.tvTreateHospital = Utils.findRequiredViewAsType(source, R.id.tv_treate_hospital, "field 'tvTreateHospital'", TextView.class);
    target.llTreateHospital = Utils.findRequiredViewAsType(source, R.id.ll_treate_hospital, "field 'llTreateHospital'", LinearLayout.class);
    target.tvPatientSituation = Utils.findRequiredViewAsType(source, R.id.tv_patient_situation, "field 'tvPatientSituation'", TextView.class);
    target.llPatientSituation = Utils.findRequiredViewAsType(source, R.id.ll_patient_situation, "field 'llPatientSituation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExperienceCircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails at the check above.
    this.target = null;

    target.toolBar = null;
    target.tvExperienceTitle = null;
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvPathologicAnalysis = null;
    target.tvNeoplasmStaging = null;
    target.tvGeneMutation = null;
    target.tvTreatmentScheme = null;
    target.tvTreatmentMedinice = null;
    target.tvIsTransfer = null;
    target.mWebview = null;
    target.llNoComment = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.tvWriteComment = null;
    target.imgShare = null;
    target.mCheckboxSupport = null;
    target.mCheckboxCollection = null;
    target.llBottom = null;
    target.mEdittextComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.tvConfirmTime = null;
    target.llConfirmTime = null;
    target.tvPatientAge = null;
    target.llPatientAge = null;
    target.tvTreateHospital = null;
    target.llTreateHospital = null;
    target.tvPatientSituation = null;
    target.llPatientSituation = null;

    // Listeners are removed through this class's stored views, because the activity's matching
    // fields were just set to null.
    view7f090871.setOnClickListener(null);
    view7f090871 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f0907ef.setOnClickListener(null);
    view7f0907ef = null;
  }
}
