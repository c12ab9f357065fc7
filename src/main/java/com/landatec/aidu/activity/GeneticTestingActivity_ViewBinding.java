/*
 * Binds the views of GeneticTestingActivity's form screen to the activity's fields and routes
 * clicks on six of them to its single onViewClicked method. The constructor stores both the field
 * views and, separately, every view that got a listener. unbind clears the activity's fields and
 * then detaches those listeners, which is why the click views are kept in this object and not
 * looked up again. unbind may run only once per instance.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GeneticTestingActivity_ViewBinding implements Unbinder {
  private GeneticTestingActivity target;

  /**
   * References to the six clickable views, held only so unbind can remove their listeners; rl_note
   * is kept here although the activity has no field for it.
   */
  private View rlDateClickView;
  private View rlHospitalClickView;
  private View rlGeneticClickView;
  private View rlPdfClickView;
  private View tvSaveClickView;
  private View rlNoteClickView;

  @UiThread
  public GeneticTestingActivity_ViewBinding(GeneticTestingActivity target) {
    // Searches the whole window through its decor view, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneticTestingActivity_ViewBinding(final GeneticTestingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped view is needed both for the cast into a
    // field and for attaching the listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // findRequiredView plus castView replaces findRequiredViewAsType here since the plain view
    // also receives a listener; either step throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateClickView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap reaches onViewClicked once; every listener passes the tapped view, leaving the activity
    // to tell the six views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_genetic, "field 'rl_genetic' and method 'onViewClicked'");
    target.rl_genetic = Utils.castView(view, R.id.rl_genetic, "field 'rl_genetic'", RelativeLayout.class);
    rlGeneticClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerviewGenetic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_genetic, "field 'mRecyclerviewGenetic'", RecyclerView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    rlPdfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_note gets only a click listener and no activity field, so it appears in unbind's listener
    // cleanup but not in the field clearing.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    rlNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneticTestingActivity target = this.target;
    // A null target means unbind already ran; failing here also keeps the listener cleanup below
    // from hitting the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvHospital = null;
    target.rlHospital = null;
    target.rl_genetic = null;
    target.mRecyclerviewGenetic = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvPdf = null;
    target.rlPdf = null;
    target.tvSave = null;

    // The anonymous listeners capture the activity, so removing them from the views drops that
    // reference along with the stored click views.
    rlDateClickView.setOnClickListener(null);
    rlDateClickView = null;
    rlHospitalClickView.setOnClickListener(null);
    rlHospitalClickView = null;
    rlGeneticClickView.setOnClickListener(null);
    rlGeneticClickView = null;
    rlPdfClickView.setOnClickListener(null);
    rlPdfClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    rlNoteClickView.setOnClickListener(null);
    rlNoteClickView = null;
  }
}
