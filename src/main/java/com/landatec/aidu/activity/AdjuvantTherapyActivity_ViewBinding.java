/*
 * Binds an AdjuvantTherapyActivity's layout. The constructor looks up a toolbar, text views, two
 * RecyclerViews and several RelativeLayout rows and writes twelve of them into the activity. It
 * routes clicks on six views through debouncing listeners to the activity's single onViewClicked
 * handler. The clicked views are also held in view7f... fields, which unbind uses to detach the
 * listeners after it has nulled the activity's fields; a second unbind throws
 * IllegalStateException.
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

public class AdjuvantTherapyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AdjuvantTherapyActivity target;

  /**
   * Holders for the six clickable views, in binding order from rl_date to rl_note. rl_note has no
   * activity field, so its holder is the only reference to that view here.
   */
  private View view7f090568;

  private View view7f090549;

  private View view7f0905bf;

  private View view7f0907e3;

  private View view7f090575;

  private View view7f09059c;

  public AdjuvantTherapyActivity_ViewBinding(AdjuvantTherapyActivity target) {
    // Needs the activity's content view already set, since the lookups run against the window
    // decor view and throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public AdjuvantTherapyActivity_ViewBinding(final AdjuvantTherapyActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // tvDate is bound for display only; clicks go to rlDate, which is bound next.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_assess, "field 'rlAssess' and method 'onViewClicked'");
    target.rlAssess = Utils.castView(view, R.id.rl_assess, "field 'rlAssess'", RelativeLayout.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewSideeffect = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_sideeffect, "field 'mRecyclerviewSideeffect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sideeffect, "field 'rlSideeffect' and method 'onViewClicked'");
    target.rlSideeffect = Utils.castView(view, R.id.rl_sideeffect, "field 'rlSideeffect'", RelativeLayout.class);
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // tvSave is both a field and a click source, so it is cast to TextView and also kept in
    // view7f0907e3.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0907e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_note is bound for its click alone, with no castView and no activity field. That is why
    // unbind nulls twelve fields but clears six listeners.
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjuvantTherapyActivity target = this.target;
    // The first unbind leaves this.target null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvEndDate = null;
    target.rlEndDate = null;

    // Listeners are removed through the holders because the activity fields were just nulled. This
    // also drops each listener's captured reference to the activity.
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f0907e3.setOnClickListener(null);
    view7f0907e3 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    // rl_note's listener can only be removed here, since nothing else holds that view.
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
  }
}
