/*
 * Connects the question-publishing screen's fields to views found under a root view, and sends
 * clicks on the two rows and on the cancel and publish buttons to the activity's single
 * onViewClicked(View), which gets the clicked view so it can tell them apart. The constructor must
 * run before the activity reads these fields. unbind nulls every assigned field and detaches the
 * four listeners, and it may run only once.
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

public class PublishQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null here means the bindings are already
   * released.
   */
  private PublishQuestionActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; fields bound without
   * a click handler need no such reference.
   */
  private View view7f09055a;

  private View view7f0905ad;

  private View view7f0906bd;

  private View view7f0907c5;

  public PublishQuestionActivity_ViewBinding(PublishQuestionActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishQuestionActivity_ViewBinding(final PublishQuestionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, and the typed form also
    // fails when the view is not of the given class.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvCancerTag = Utils.findRequiredViewAsType(source, R.id.tv_cancer_tag, "field 'tvCancerTag'", TextView.class);
    // The view is looked up once and used both for the field and for the listener, so one lookup
    // serves both bindings.
    view = Utils.findRequiredView(source, R.id.rl_cancer_tag, "field 'rlCancerTag' and method 'onViewClicked'");
    target.rlCancerTag = Utils.castView(view, R.id.rl_cancer_tag, "field 'rlCancerTag'", RelativeLayout.class);
    view7f09055a = view;
    // The debouncing listener drops a click that follows another too closely, and it passes the
    // clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view7f0905ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and publish are bound for clicks only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    view7f0907c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishQuestionActivity target = this.target;
    // A second call fails here instead of writing to the fields of an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mEdittext = null;
    target.tvNum = null;
    target.mRecyclerview = null;
    target.tvCancerTag = null;
    target.rlCancerTag = null;
    target.tvPrice = null;
    target.rlPrice = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
    view7f0905ad.setOnClickListener(null);
    view7f0905ad = null;
    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
    view7f0907c5.setOnClickListener(null);
    view7f0907c5 = null;
  }
}
