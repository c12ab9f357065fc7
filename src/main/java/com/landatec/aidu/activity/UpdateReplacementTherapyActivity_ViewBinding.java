/*
 * Connects UpdateReplacementTherapyActivity's toolbar, text views, two recycler views and tappable
 * rows to its fields. Taps on the date, end-date, hospital, side-effect, assess and note rows and
 * on the save text all go to onViewClicked. The constructor binds display text views first, then
 * mixes the recyclers in with the clickable rows, and saves each clicked view privately. unbind
 * detaches every listener through those saved views after nulling the activity's fields, and
 * throws if called twice.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds UpdateReplacementTherapyActivity's views by id and routes their clicks; unbind undoes
 * both. Every lookup is required, so a missing id or a view of the wrong type throws, naming the
 * field or method.
 */
public class UpdateReplacementTherapyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind nulls it; a null value marks the binding as released.
   */
  private UpdateReplacementTherapyActivity target;

  /**
   * Views given a listener; unbind needs them because the activity's fields are nulled first and
   * rl_note never had a field.
   */
  private View rlDateView;

  private View rlEndDateView;

  private View rlHospitalView;

  private View rlSideeffectView;

  private View rlAssessView;

  private View tvSaveView;

  private View rlNoteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateReplacementTherapyActivity_ViewBinding(UpdateReplacementTherapyActivity target) {
    // The decor view is searched, so the activity's content must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by every listener, so clicks reach the activity until unbind
   * removes the listeners, whatever this.target holds.
   */
  public UpdateReplacementTherapyActivity_ViewBinding(final UpdateReplacementTherapyActivity target, View source) {
    this.target = target;

    View view;
    // The first missing or wrongly typed view throws and stops the pass, leaving later views
    // unbound; here the text views are checked before any row.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    // One findRequiredView feeds both the RelativeLayout cast into rlDate and the listener, so the
    // row is looked up once.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // Debounced: a tap disables clicks on all debounced views until the posted re-enable runs, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The side-effect recycler is bound just before its row, as a plain field with no listener.
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    rlSideeffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    rlAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save text is both a field and a click source, so its lookup description names both and
    // any failure reports which one needed it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note row only gets a listener, so no activity field is assigned and unbind only detaches
    // it.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    rlNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateReplacementTherapyActivity target = this.target;
    // A second unbind always throws here, since the first one nulled this.target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be read.
    target.toolBar = null;
    target.tvDate = null;
    target.tvEndDate = null;
    target.tvHospital = null;
    target.tvNote = null;
    target.tvAssess = null;
    target.rlDate = null;
    target.rlEndDate = null;
    target.rlHospital = null;
    target.mRecyclerviewSideeffect = null;
    target.rlSideeffect = null;
    target.mRecyclerviewPic = null;
    target.rlAssess = null;
    target.tvSave = null;

    // The listeners still reference the captured activity, so each is removed before its stored
    // view is dropped.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlSideeffectView.setOnClickListener(null);
    rlSideeffectView = null;
    rlAssessView.setOnClickListener(null);
    rlAssessView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
