/*
 * Binds an AskListActivity to its views: the constructor finds each required view under the root
 * and assigns it to the activity's field. Four clickable views also get a debounced listener that
 * forwards to onViewClicked, and those four are kept in this object's fields. unbind uses them to
 * remove the listeners after it clears the activity's view fields and drops target.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AskListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private AskListActivity target;

  private View view7f09023d;

  private View view7f090243;

  private View view7f0907e5;

  private View view7f09023f;

  public AskListActivity_ViewBinding(AskListActivity target) {
    // Searches the window's decor view, which holds the activity's layout only once its content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AskListActivity_ViewBinding(final AskListActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so it can both fill imgAsk and take the click listener.
    view = Utils.findRequiredView(source, R.id.img_ask, "field 'imgAsk' and method 'onViewClicked'");
    target.imgAsk = Utils.castView(view, R.id.img_ask, "field 'imgAsk'", ImageView.class);
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
    target.llAllAsk = Utils.findRequiredViewAsType(source, R.id.ll_all_ask, "field 'llAllAsk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0907e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    // img_ask_question has no field on the activity; it is looked up only to attach the click
    // listener, and its error text mentions only the method.
    view = Utils.findRequiredView(source, R.id.img_ask_question, "method 'onViewClicked'");
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references once unbinding has run.
    target.imgAsk = null;
    target.imgBack = null;
    target.toolbar = null;
    target.collapsingbar = null;
    target.llAllAsk = null;
    target.tvSearch = null;
    target.appbarlayout = null;
    target.mRecyclerview = null;

    // Each listener holds target, so it is removed before the field, which is this object's only
    // reference to the view, is cleared.
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f0907e5.setOnClickListener(null);
    view7f0907e5 = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
  }
}
