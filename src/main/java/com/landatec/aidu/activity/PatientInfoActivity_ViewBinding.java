/*
 * Binds PatientInfoActivity's toolbar, text views and image RecyclerView by id under a source
 * view. Clicks on the reply button go to onViewClicked through a debouncing listener. Binding
 * happens in the constructor, and unbind may then be called once to null every field and detach
 * that listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PatientInfoActivity_ViewBinding implements Unbinder {
  private PatientInfoActivity target;

  /**
   * Holds the reply button so unbind can remove its click listener.
   */
  private View view2131296467;

  @UiThread
  public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientInfoActivity_ViewBinding(final PatientInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvBaseMsg = Utils.findRequiredViewAsType(source, R.id.tv_base_msg, "field 'tvBaseMsg'", TextView.class);
    target.tvTumourType = Utils.findRequiredViewAsType(source, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPowerState = Utils.findRequiredViewAsType(source, R.id.tv_power_state, "field 'tvPowerState'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The reply button is both a bound field and a click target, so it is looked up once and then
    // cast, and a missing id throws.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onViewClicked'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", TextView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvLinchuang = Utils.findRequiredViewAsType(source, R.id.tv_linchuang, "field 'tvLinchuang'", TextView.class);
    target.tvAllBody = Utils.findRequiredViewAsType(source, R.id.tv_all_body, "field 'tvAllBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInfoActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvShowTime = null;
    target.tvBaseMsg = null;
    target.tvTumourType = null;
    target.tvFamily = null;
    target.tvTime = null;
    target.tvPowerState = null;
    target.tvDescription = null;
    target.mRecyclerview = null;
    target.btnReplay = null;
    target.tvLinchuang = null;
    target.tvAllBody = null;

    // Detaching the listener drops the anonymous listener that holds the activity.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
  }
}
