/*
 * Connects CaseHistoryActivity's annotated view fields to the views in its layout and later
 * releases them. The constructor looks up each id under a root view and assigns the cast result
 * straight into the activity's fields. For that reason those fields cannot be private. unbind
 * reverses the binding and may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CaseHistoryActivity_ViewBinding implements Unbinder {
  private CaseHistoryActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before
   * binding.
   */
  public CaseHistoryActivity_ViewBinding(CaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseHistoryActivity_ViewBinding(CaseHistoryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type. The quoted text names the
    // field in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvBaseMsg = Utils.findRequiredViewAsType(source, R.id.tv_base_msg, "field 'tvBaseMsg'", TextView.class);
    target.tvTumourType = Utils.findRequiredViewAsType(source, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
    target.tvLinchuang = Utils.findRequiredViewAsType(source, R.id.tv_linchuang, "field 'tvLinchuang'", TextView.class);
    target.tvAllBody = Utils.findRequiredViewAsType(source, R.id.tv_all_body, "field 'tvAllBody'", TextView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPowerState = Utils.findRequiredViewAsType(source, R.id.tv_power_state, "field 'tvPowerState'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseHistoryActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    // Nulling every field lets the views be released with the activity. Any later use of these
    // fields in the activity throws NullPointerException.
    target.toolBar = null;
    target.tvBaseMsg = null;
    target.tvTumourType = null;
    target.tvLinchuang = null;
    target.tvAllBody = null;
    target.tvFamily = null;
    target.tvTime = null;
    target.tvPowerState = null;
    target.tvDescription = null;
    target.mRecyclerview = null;
  }
}
