/*
 * Binds the medicine screen's fields to the views in its layout and sends clicks on the add button
 * to the activity's onViewClicked, which takes no argument. The constructor fills each field by id
 * with a type check. It keeps the add button so that unbind can remove its listener. unbind then
 * clears every field and that listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.QuickLocationBar;

public class TreatmentMedicineActivity_ViewBinding implements Unbinder {
  private TreatmentMedicineActivity target;

  private View tvAddMedicineView;

  public TreatmentMedicineActivity_ViewBinding(TreatmentMedicineActivity target) {
    // Searches from the window's decor view, so the activity's content has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TreatmentMedicineActivity_ViewBinding(final TreatmentMedicineActivity target, View source
      ) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mQuickLocationBar = Utils.findRequiredViewAsType(source, R.id.mQuickLocationBar, "field 'mQuickLocationBar'", QuickLocationBar.class);
    target.rlMedicine = Utils.findRequiredViewAsType(source, R.id.rl_medicine, "field 'rlMedicine'", RelativeLayout.class);
    target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
    // Only the add button gets a listener, and the debouncing wrapper drops the view argument
    // because the handler takes none.
    view = Utils.findRequiredView(source, R.id.tv_add_medicine, "field 'tvAddMedicine' and method 'onViewClicked'");
    target.tvAddMedicine = Utils.castView(view, R.id.tv_add_medicine, "field 'tvAddMedicine'", TextView.class);
    tvAddMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every lookup here is required, so a layout missing any of these ids makes binding fail
    // instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TreatmentMedicineActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.toolBar = null;
    target.editSearch = null;
    target.mRecyclerview = null;
    target.mQuickLocationBar = null;
    target.rlMedicine = null;
    target.searchRecyclerview = null;
    target.tvAddMedicine = null;
    target.title = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvAddMedicineView.setOnClickListener(null);
    tvAddMedicineView = null;
  }
}
