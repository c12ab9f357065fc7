/*
 * Connects an AllClinicalProjectActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches click forwarding to the
 * filter icon and to the reset, confirm and search views, and each of them calls the activity's
 * single onViewClicked with the tapped view. Those four clickable views are kept here as well, so
 * unbind can detach their listeners after the activity's fields have been nulled. Construction
 * must happen before any use of those fields, and unbind may run only once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllClinicalProjectActivity_ViewBinding implements Unbinder {
  private AllClinicalProjectActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field first but still needs
   * this view to remove its listener; the same holds for the three click-view fields below.
   */
  private View imgFiltrateClickView;

  private View tvResetClickView;

  private View tvConfirmClickView;

  private View tvSearchClickView;

  public AllClinicalProjectActivity_ViewBinding(AllClinicalProjectActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content. A missing id or a wrong view type makes the lookup throw, with the
    // quoted description in its message.
    this(target, target.getWindow().getDecorView());
  }

  public AllClinicalProjectActivity_ViewBinding(final AllClinicalProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Found as a plain View first so that one reference can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_filtrate, "field 'imgFiltrate' and method 'onViewClicked'");
    target.imgFiltrate = Utils.castView(view, R.id.img_filtrate, "field 'imgFiltrate'", ImageView.class);
    imgFiltrateClickView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself on the
    // main thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewProject = Utils.findRequiredViewAsType(source, R.id.recyclerview_project, "field 'recyclerviewProject'", XRecyclerView.class);
    target.recyclerviewCancer = Utils.findRequiredViewAsType(source, R.id.recyclerview_cancer, "field 'recyclerviewCancer'", RecyclerView.class);
    target.recyclerviewArea = Utils.findRequiredViewAsType(source, R.id.recyclerview_area, "field 'recyclerviewArea'", RecyclerView.class);
    target.recyclerviewState = Utils.findRequiredViewAsType(source, R.id.recyclerview_state, "field 'recyclerviewState'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'rlDrawer'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllClinicalProjectActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgFiltrate = null;
    target.recyclerviewProject = null;
    target.recyclerviewCancer = null;
    target.recyclerviewArea = null;
    target.recyclerviewState = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.llBottom = null;
    target.mDrawerLayout = null;
    target.rlDrawer = null;
    target.editSearch = null;
    target.tvSearch = null;

    // Removing the listeners releases the anonymous classes, which captured target when the
    // constructor ran.
    imgFiltrateClickView.setOnClickListener(null);
    imgFiltrateClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
