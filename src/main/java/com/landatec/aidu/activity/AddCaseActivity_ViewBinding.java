/*
 * Wires an AddCaseActivity's layout to its fields and clicks. The constructor looks up a toolbar,
 * eighteen LinearLayout rows and eighteen ImageViews by resource id and writes each one into the
 * activity. It gives every row a debouncing click listener that calls the activity's single
 * onViewClicked handler with the tapped view. Each row view is also kept in a view7f... field of
 * this object, because unbind first nulls the activity's fields and then needs those kept
 * references to detach the listeners. The binding is used once: construct it, then unbind it once;
 * a second unbind throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Holds only what it needs to undo the binding: the activity and the eighteen clickable row views.
 */
public class AddCaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind resets it to null, which unbind
   * treats as the sign that the bindings were already cleared.
   */
  private AddCaseActivity target;

  /**
   * Kept copy of the ll_operation row. unbind reads this, not target.llOperation, to remove the
   * row's listener after the activity field has been nulled.
   */
  private View view7f0903ca;

  /**
   * Each remaining view field follows the same scheme, one per clickable row in the order the
   * constructor binds them: ll_chemotherapy here, ll_record last in view7f0903e5.
   */
  private View view7f09036e;

  private View view7f0903f6;

  private View view7f0903e2;

  private View view7f0903a1;

  private View view7f0903e8;

  private View view7f090356;

  private View view7f090395;

  private View view7f0903d1;

  private View view7f0903c1;

  private View view7f09039e;

  private View view7f090394;

  private View view7f09037d;

  private View view7f0903b0;

  private View view7f0903d5;

  private View view7f0903fa;

  private View view7f0903ba;

  private View view7f0903e5;

  /**
   * Searches the activity's window decor view, so it must run after the activity's content view is
   * set. Called earlier, the first required lookup finds nothing and throws.
   */
  public AddCaseActivity_ViewBinding(AddCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it, and they keep calling it
   * until unbind removes them. A missing id or a wrong view class makes Utils throw, and the
   * fields bound before that point stay written to the activity.
   */
  public AddCaseActivity_ViewBinding(final AddCaseActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the found view between the lookup, the cast into the
    // activity field and the listener setup.
    View view;
    // Found and cast in one call. The toolbar gets no listener, so no view field keeps it.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The text names the field and the method for the error message Utils builds when
    // R.id.ll_operation is absent from source.
    view = Utils.findRequiredView(source, R.id.ll_operation, "field 'llOperation' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored; a different class
    // in the layout throws instead of being assigned.
    target.llOperation = Utils.castView(view, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    view7f0903ca = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending re-enable, which it posts to the main thread after handling that click. A
    // burst of clicks within that window gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to this same method with the clicked view, so the view p0 is the only
        // thing onViewClicked can use to tell the rows apart.
        target.onViewClicked(p0);
      }
    });
    // The next seventeen rows repeat the operation row's four steps, each with its own id, field
    // and view7f... holder. A row added here also needs its own holder field and matching lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_chemotherapy, "field 'llChemotherapy' and method 'onViewClicked'");
    target.llChemotherapy = Utils.castView(view, R.id.ll_chemotherapy, "field 'llChemotherapy'", LinearLayout.class);
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_targeting, "field 'llTargeting' and method 'onViewClicked'");
    target.llTargeting = Utils.castView(view, R.id.ll_targeting, "field 'llTargeting'", LinearLayout.class);
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radiotherapy, "field 'llRadiotherapy' and method 'onViewClicked'");
    target.llRadiotherapy = Utils.castView(view, R.id.ll_radiotherapy, "field 'llRadiotherapy'", LinearLayout.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_immunotherapy, "field 'llImmunotherapy' and method 'onViewClicked'");
    target.llImmunotherapy = Utils.castView(view, R.id.ll_immunotherapy, "field 'llImmunotherapy'", LinearLayout.class);
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replacement_therapy, "field 'llReplacementTherapy' and method 'onViewClicked'");
    target.llReplacementTherapy = Utils.castView(view, R.id.ll_replacement_therapy, "field 'llReplacementTherapy'", LinearLayout.class);
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adjuvant_therapy, "field 'llAdjuvantTherapy' and method 'onViewClicked'");
    target.llAdjuvantTherapy = Utils.castView(view, R.id.ll_adjuvant_therapy, "field 'llAdjuvantTherapy'", LinearLayout.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_general_record, "field 'llGeneralRecord' and method 'onViewClicked'");
    target.llGeneralRecord = Utils.castView(view, R.id.ll_general_record, "field 'llGeneralRecord'", LinearLayout.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pathological_examination, "field 'llPathologicalExamination' and method 'onViewClicked'");
    target.llPathologicalExamination = Utils.castView(view, R.id.ll_pathological_examination, "field 'llPathologicalExamination'", LinearLayout.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_neoplasm_staging, "field 'llNeoplasmStaging' and method 'onViewClicked'");
    target.llNeoplasmStaging = Utils.castView(view, R.id.ll_neoplasm_staging, "field 'llNeoplasmStaging'", LinearLayout.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_imaging_examination, "field 'llImagingExamination' and method 'onViewClicked'");
    target.llImagingExamination = Utils.castView(view, R.id.ll_imaging_examination, "field 'llImagingExamination'", LinearLayout.class);
    view7f09039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gene_detection, "field 'llGeneDetection' and method 'onViewClicked'");
    target.llGeneDetection = Utils.castView(view, R.id.ll_gene_detection, "field 'llGeneDetection'", LinearLayout.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discharge_record, "field 'llDischargeRecord' and method 'onViewClicked'");
    target.llDischargeRecord = Utils.castView(view, R.id.ll_discharge_record, "field 'llDischargeRecord'", LinearLayout.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marker, "field 'llMarker' and method 'onViewClicked'");
    target.llMarker = Utils.castView(view, R.id.ll_marker, "field 'llMarker'", LinearLayout.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pd1, "field 'llPd1' and method 'onViewClicked'");
    target.llPd1 = Utils.castView(view, R.id.ll_pd1, "field 'llPd1'", LinearLayout.class);
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tmb, "field 'llTmb' and method 'onViewClicked'");
    target.llTmb = Utils.castView(view, R.id.ll_tmb, "field 'llTmb'", LinearLayout.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msi, "field 'llMsi' and method 'onViewClicked'");
    target.llMsi = Utils.castView(view, R.id.ll_msi, "field 'llMsi'", LinearLayout.class);
    view7f0903ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_record is the last clickable row, and its holder view7f0903e5 is the last one unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eighteen images are bound without listeners. Unlike the rows, they get no holder field
    // here, and unbind only nulls them in the activity.
    target.imgOperation = Utils.findRequiredViewAsType(source, R.id.img_operation, "field 'imgOperation'", ImageView.class);
    target.imgChemotherapy = Utils.findRequiredViewAsType(source, R.id.img_chemotherapy, "field 'imgChemotherapy'", ImageView.class);
    target.imgTargeting = Utils.findRequiredViewAsType(source, R.id.img_targeting, "field 'imgTargeting'", ImageView.class);
    target.imgRadiotherapy = Utils.findRequiredViewAsType(source, R.id.img_radiotherapy, "field 'imgRadiotherapy'", ImageView.class);
    target.imgImmunotherapy = Utils.findRequiredViewAsType(source, R.id.img_immunotherapy, "field 'imgImmunotherapy'", ImageView.class);
    target.imgReplacementTherapy = Utils.findRequiredViewAsType(source, R.id.img_replacement_therapy, "field 'imgReplacementTherapy'", ImageView.class);
    target.imgAdjuvantTherapy = Utils.findRequiredViewAsType(source, R.id.img_adjuvant_therapy, "field 'imgAdjuvantTherapy'", ImageView.class);
    target.imgGeneralRecord = Utils.findRequiredViewAsType(source, R.id.img_general_record, "field 'imgGeneralRecord'", ImageView.class);
    target.imgPathologicalExamination = Utils.findRequiredViewAsType(source, R.id.img_pathological_examination, "field 'imgPathologicalExamination'", ImageView.class);
    target.imgNeoplasmStaging = Utils.findRequiredViewAsType(source, R.id.img_neoplasm_staging, "field 'imgNeoplasmStaging'", ImageView.class);
    target.imgImagingExamination = Utils.findRequiredViewAsType(source, R.id.img_imaging_examination, "field 'imgImagingExamination'", ImageView.class);
    target.imgGeneDetection = Utils.findRequiredViewAsType(source, R.id.img_gene_detection, "field 'imgGeneDetection'", ImageView.class);
    target.imgDischargeRecord = Utils.findRequiredViewAsType(source, R.id.img_discharge_record, "field 'imgDischargeRecord'", ImageView.class);
    // Its row pair is llMarker on ll_marker, but this image is bound as imgMarket on img_market.
    // The layout must contain img_market or the lookup throws, and the activity must declare
    // imgMarket or the assignment does not compile.
    target.imgMarket = Utils.findRequiredViewAsType(source, R.id.img_market, "field 'imgMarket'", ImageView.class);
    target.imgPd1 = Utils.findRequiredViewAsType(source, R.id.img_pd1, "field 'imgPd1'", ImageView.class);
    target.imgTmb = Utils.findRequiredViewAsType(source, R.id.img_tmb, "field 'imgTmb'", ImageView.class);
    target.imgMsi = Utils.findRequiredViewAsType(source, R.id.img_msi, "field 'imgMsi'", ImageView.class);
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
  }

  /**
   * Undoes the constructor: drops the activity reference, nulls every field the constructor set
   * and detaches every listener it added.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    AddCaseActivity target = this.target;
    // The first call leaves this.target null, so unbinding twice throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references; any activity code that reads
    // them after unbind gets null.
    target.toolBar = null;
    target.llOperation = null;
    target.llChemotherapy = null;
    target.llTargeting = null;
    target.llRadiotherapy = null;
    target.llImmunotherapy = null;
    target.llReplacementTherapy = null;
    target.llAdjuvantTherapy = null;
    target.llGeneralRecord = null;
    target.llPathologicalExamination = null;
    target.llNeoplasmStaging = null;
    target.llImagingExamination = null;
    target.llGeneDetection = null;
    target.llDischargeRecord = null;
    target.llMarker = null;
    target.llPd1 = null;
    target.llTmb = null;
    target.llMsi = null;
    target.llRecord = null;
    target.imgOperation = null;
    target.imgChemotherapy = null;
    target.imgTargeting = null;
    target.imgRadiotherapy = null;
    target.imgImmunotherapy = null;
    target.imgReplacementTherapy = null;
    target.imgAdjuvantTherapy = null;
    target.imgGeneralRecord = null;
    target.imgPathologicalExamination = null;
    target.imgNeoplasmStaging = null;
    target.imgImagingExamination = null;
    target.imgGeneDetection = null;
    target.imgDischargeRecord = null;
    target.imgMarket = null;
    target.imgPd1 = null;
    target.imgTmb = null;
    target.imgMsi = null;
    target.imgRecord = null;

    // The listeners are removed through the holder fields because the activity fields above are
    // already null. Removing them drops the anonymous listeners, which hold the final target, so
    // the views no longer reach the activity.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903e5.setOnClickListener(null);
    // After this the object holds no views and no activity, and there is no way to rebind it; a
    // fresh instance is needed.
    view7f0903e5 = null;
  }
}
