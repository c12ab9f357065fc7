/*
 * Binds MainActivity's views from its layout and wires the four tab radio buttons to the
 * activity's onViewClicked. The constructor looks up each required view and stores it in the
 * matching activity field. For each button it also installs a debouncing click listener and keeps
 * the view so unbind can detach that listener later. unbind clears the activity fields and
 * listeners and may be called only once.
 */
package com.landatec.aidu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homepageView;
  private View messageView;
  private View classView;
  private View mineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent under source; the
    // quoted field name goes into the message.
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mRadioButton_homepage, "field 'mRadioButtonHomepage' and method 'onViewClicked'");
    target.mRadioButtonHomepage = Utils.castView(view, R.id.mRadioButton_homepage, "field 'mRadioButtonHomepage'", RadioButton.class);
    homepageView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioButton_message, "field 'mRadioButtonMessage' and method 'onViewClicked'");
    target.mRadioButtonMessage = Utils.castView(view, R.id.mRadioButton_message, "field 'mRadioButtonMessage'", RadioButton.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioButton_class, "field 'mRadioButtonClass' and method 'onViewClicked'");
    target.mRadioButtonClass = Utils.castView(view, R.id.mRadioButton_class, "field 'mRadioButtonClass'", RadioButton.class);
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioButton_mine, "field 'mRadioButtonMine' and method 'onViewClicked'");
    target.mRadioButtonMine = Utils.castView(view, R.id.mRadioButton_mine, "field 'mRadioButtonMine'", RadioButton.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageNum = null;
    target.mRadioButtonHomepage = null;
    target.mRadioButtonMessage = null;
    target.mRadioButtonClass = null;
    target.mRadioButtonMine = null;
    target.linearLayout = null;

    // The listeners are removed because each anonymous listener holds the activity; views that
    // outlive it would otherwise keep it reachable.
    homepageView.setOnClickListener(null);
    homepageView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    classView.setOnClickListener(null);
    classView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
