/*
 * Finds the toolbar and the date, side-effect and assess rows with their text or list, plus the
 * note text, picture list and save text, under a root view. Each is stored in the activity's field
 * of the same name. Taps on those three rows, the save text and the note row call the activity's
 * one onViewClicked with the tapped view. unbind nulls the ten activity fields, then detaches the
 * five listeners kept here, and calling it twice throws.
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
 * Binds UpdateGeneralTherapyActivity's views by id and routes their clicks; unbind undoes both.
 * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
 * or method.
 */
public class UpdateGeneralTherapyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; its null check makes a second unbind throw.
   */
  private UpdateGeneralTherapyActivity target;

  private View rlDateView;

  private View rlSideeffectView;

  private View rlAssessView;

  private View tvSaveView;

  /**
   * Only the binder holds the note row; it has a listener but no activity field.
   */
  private View rlNoteView;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public UpdateGeneralTherapyActivity_ViewBinding(UpdateGeneralTherapyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view throws, so later fields are never
   * assigned.
   */
  public UpdateGeneralTherapyActivity_ViewBinding(final UpdateGeneralTherapyActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // Debounced: a tap that comes before the last one has been handled is dropped, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The side-effect list is looked up before its row here. When several ids are missing, the
    // order decides which one is reported first.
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
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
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
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    // The save text is wired to the same handler as the rows, which must tell them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found for its click only; the message names just the method, and no cast is done.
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
    UpdateGeneralTherapyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlDate = null;
    target.mRecyclerviewSideeffect = null;
    target.rlSideeffect = null;
    target.tvDate = null;
    target.tvNote = null;
    target.mRecyclerviewPic = null;
    target.rlAssess = null;
    target.tvAssess = null;
    target.tvSave = null;

    // Listeners are detached after the activity's fields are cleared; each listener captured
    // target, so removing it drops that reference.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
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
