/*
 * Connects the views of the case screen's layout to the activity's fields and sends clicks on six
 * of them to one handler, then undoes all of this on unbind. The constructor looks up each view by
 * id under the source view, casts it, and stores it on the activity. For each clickable view it
 * also keeps its own reference, so unbind can detach the listener after the activity fields are
 * cleared. Every click goes to target.onViewClicked, so that handler must tell views apart by id.
 * unbind may be called only once; a second call throws IllegalStateException.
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
import com.landatec.aidu.custom.ViewPagerForScrollView;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.landatec.aidu.weight.DragFloatActionButton;

public class MineMyCaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MineMyCaseActivity target;

  /**
   * The six View fields exist only so unbind can remove click listeners, because the matching
   * activity fields are already null by then.
   */
  private View imgBackView;

  private View imgShareView;

  private View toolBarView;

  private View imgEditView;

  private View llAddCaseView;

  private View mDragFloatActionButtonView;

  /**
   * Uses the window's decor view as the search root, so it only finds views after the activity's
   * content view has been set.
   */
  public MineMyCaseActivity_ViewBinding(MineMyCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineMyCaseActivity_ViewBinding(final MineMyCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters out rapid repeat clicks before calling the activity's shared
    // handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar itself is clickable and shares the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.toolBar, "field 'toolBar' and method 'onViewClicked'");
    target.toolBar = Utils.castView(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    toolBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no local reference,
    // since they have no listener to detach.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'tvCancer'", TextView.class);
    target.tvBaseMsg = Utils.findRequiredViewAsType(source, R.id.tv_base_msg, "field 'tvBaseMsg'", TextView.class);
    target.tvFamilyHistory = Utils.findRequiredViewAsType(source, R.id.tv_family_history, "field 'tvFamilyHistory'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtabLayout, "field 'slidingtabLayout'", CustomSlidingTablayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerForScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_case, "field 'llAddCase' and method 'onViewClicked'");
    target.llAddCase = Utils.castView(view, R.id.ll_add_case, "field 'llAddCase'", LinearLayout.class);
    llAddCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The floating button is cast to DragFloatActionButton, so the layout must use that type for
    // this id or castView throws.
    view = Utils.findRequiredView(source, R.id.mDragFloatActionButton, "field 'mDragFloatActionButton' and method 'onViewClicked'");
    target.mDragFloatActionButton = Utils.castView(view, R.id.mDragFloatActionButton, "field 'mDragFloatActionButton'", DragFloatActionButton.class);
    mDragFloatActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any other work, so a second
    // call fails fast instead of clearing things twice.
    MineMyCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgShare = null;
    target.toolBar = null;
    target.imgEdit = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvCancer = null;
    target.tvBaseMsg = null;
    target.tvFamilyHistory = null;
    target.tvConfirmTime = null;
    target.collapsingbar = null;
    target.slidingtabLayout = null;
    target.appbarlayout = null;
    target.mViewPager = null;
    target.llAddCase = null;
    target.mDragFloatActionButton = null;

    // Listeners are removed through the kept references because the activity's own fields were
    // just set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    toolBarView.setOnClickListener(null);
    toolBarView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    llAddCaseView.setOnClickListener(null);
    llAddCaseView = null;
    mDragFloatActionButtonView.setOnClickListener(null);
    mDragFloatActionButtonView = null;
  }
}
