/*
 * Connects the view fields of GeneralTherapyActivity to views found by id under a root view, and
 * routes clicks on five of those views to the activity's onViewClicked. Each clickable view is
 * kept in its own field here so that unbind can detach its listener later. rl_note is clickable
 * but gets no activity field. unbind nulls every bound field and listener, and throws if it is
 * called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GeneralTherapyActivity_ViewBinding implements Unbinder {
  private GeneralTherapyActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners, and they are
   * separate from the activity's fields.
   */
  private View rlDateView;
  private View rlAssessView;
  private View rlSideeffectView;
  private View tvSaveView;
  private View rlNoteView;

  public GeneralTherapyActivity_ViewBinding(GeneralTherapyActivity target) {
    // Uses the activity window's decor view as the search root, so every required id must be
    // present in the activity's own layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralTherapyActivity_ViewBinding(final GeneralTherapyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is found, cast to its field type,
    // remembered and given a listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // The debouncing listener ignores a click that follows the previous one too quickly, so a
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method and pass the clicked view, and that view is the
        // only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    rlAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_note only gets a listener and no activity field is assigned, so unbind only has its
    // listener to clear.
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
  public void unbind() {
    GeneralTherapyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.toolBar = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvAssess = null;
    target.rlAssess = null;
    target.mRecyclerviewSideeffect = null;
    target.rlSideeffect = null;
    target.mRecyclerviewPic = null;
    target.tvNote = null;
    target.tvSave = null;

    // Listeners are removed as well as references dropped, because each listener holds the
    // activity and could otherwise call it after unbind.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlAssessView.setOnClickListener(null);
    rlAssessView = null;
    rlSideeffectView.setOnClickListener(null);
    rlSideeffectView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
  }
}
