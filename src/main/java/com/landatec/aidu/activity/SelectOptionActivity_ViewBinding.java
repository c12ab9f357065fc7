/*
 * Wires SelectOptionActivity's views. Each required view is looked up by id, failing when it is
 * missing or of the wrong type, and stored in the activity's field. The back, next and skip views
 * and the five checkboxes also get click listeners that all call onViewClicked. Those eight
 * clickable views are kept here, so unbind can detach their listeners after clearing the
 * activity's fields. The one-argument constructor uses the window's decor view as the lookup root,
 * and a second unbind throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectOptionActivity_ViewBinding implements Unbinder {
  private SelectOptionActivity target;

  /**
   * These references are the only way unbind can reach the clicked views, because the activity's
   * own fields are set to null before the listeners are removed.
   */
  private View imgBackView;
  private View tvNextView;
  private View tvJumpView;
  private View checkboxOneView;
  private View checkboxTwoView;
  private View checkboxThreeView;
  private View checkboxFourView;
  private View checkboxFiveView;

  @UiThread
  public SelectOptionActivity_ViewBinding(SelectOptionActivity target) {
    // The whole window is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOptionActivity_ViewBinding(final SelectOptionActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the failure for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, which
    // keeps one fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked tells the buttons apart by getId.
        target.onViewClicked(p0);
      }
    });
    // The tag layout, progress views, page layouts and list have no click method, so they are only
    // looked up and cast.
    target.mFlowlayoutCancer = Utils.findRequiredViewAsType(source, R.id.mFlowlayout_cancer, "field 'mFlowlayoutCancer'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_one, "field 'checkboxOne' and method 'onViewClicked'");
    target.checkboxOne = Utils.castView(view, R.id.checkbox_one, "field 'checkboxOne'", CheckBox.class);
    checkboxOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_two, "field 'checkboxTwo' and method 'onViewClicked'");
    target.checkboxTwo = Utils.castView(view, R.id.checkbox_two, "field 'checkboxTwo'", CheckBox.class);
    checkboxTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_three, "field 'checkboxThree' and method 'onViewClicked'");
    target.checkboxThree = Utils.castView(view, R.id.checkbox_three, "field 'checkboxThree'", CheckBox.class);
    checkboxThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_four, "field 'checkboxFour' and method 'onViewClicked'");
    target.checkboxFour = Utils.castView(view, R.id.checkbox_four, "field 'checkboxFour'", CheckBox.class);
    checkboxFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_five, "field 'checkboxFive' and method 'onViewClicked'");
    target.checkboxFive = Utils.castView(view, R.id.checkbox_five, "field 'checkboxFive'", CheckBox.class);
    checkboxFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three page containers are bound for onViewClicked and setPage, which switch their
    // visibility.
    target.llPageOne = Utils.findRequiredViewAsType(source, R.id.ll_page_one, "field 'llPageOne'", LinearLayout.class);
    target.llPageTwo = Utils.findRequiredViewAsType(source, R.id.ll_page_two, "field 'llPageTwo'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.llPageThree = Utils.findRequiredViewAsType(source, R.id.ll_page_three, "field 'llPageThree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOptionActivity target = this.target;
    // Clearing target before anything else makes any later unbind fail here instead of writing
    // nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null stops it from holding on to the views after unbinding.
    target.imgBack = null;
    target.mFlowlayoutCancer = null;
    target.tvNext = null;
    target.tvJump = null;
    target.mProgressBar = null;
    target.tvProgress = null;
    target.checkboxOne = null;
    target.checkboxTwo = null;
    target.checkboxThree = null;
    target.checkboxFour = null;
    target.checkboxFive = null;
    target.llPageOne = null;
    target.llPageTwo = null;
    target.mRecyclerview = null;
    target.llPageThree = null;

    // Removing the listeners stops the views from calling into the activity after unbinding, and
    // each stored reference is dropped right after.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    checkboxOneView.setOnClickListener(null);
    checkboxOneView = null;
    checkboxTwoView.setOnClickListener(null);
    checkboxTwoView = null;
    checkboxThreeView.setOnClickListener(null);
    checkboxThreeView = null;
    checkboxFourView.setOnClickListener(null);
    checkboxFourView = null;
    checkboxFiveView.setOnClickListener(null);
    checkboxFiveView = null;
  }
}
