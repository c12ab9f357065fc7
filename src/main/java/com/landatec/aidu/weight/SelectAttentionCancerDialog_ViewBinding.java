/*
 * Wires the views of a SelectAttentionCancerDialog to its fields and sends clicks on its close,
 * confirm and recommend-close views to the dialog's onViewClicked. The constructor looks each view
 * up by id inside the given source view and stores it on the target. It also keeps its own
 * reference to each clickable view so that unbind can later detach the listeners. unbind may run
 * only once after construction, and it clears both the fields and the listeners.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectAttentionCancerDialog_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, and that null is what makes a second unbind throw.
   */
  private SelectAttentionCancerDialog target;

  private View imgCloseView;

  private View btnSureView;

  private View imgCloseRecommendView;

  @UiThread
  public SelectAttentionCancerDialog_ViewBinding(SelectAttentionCancerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // source, so a layout without img_close fails here at bind time.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // All three listeners pass on the clicked view itself, so onViewClicked must tell the buttons
    // apart by id. The debouncing listener drops a click that follows another in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectCancer = Utils.findRequiredViewAsType(source, R.id.ll_select_cancer, "field 'llSelectCancer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close_recommend, "field 'imgCloseRecommend' and method 'onViewClicked'");
    target.imgCloseRecommend = Utils.castView(view, R.id.img_close_recommend, "field 'imgCloseRecommend'", ImageView.class);
    imgCloseRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAttentionCancerDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.mFlowlayout = null;
    target.btnSure = null;
    target.llSelectCancer = null;
    target.imgCloseRecommend = null;
    target.mRecyclerview = null;
    target.llRecommend = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the former views
    // no longer reach the dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    imgCloseRecommendView.setOnClickListener(null);
    imgCloseRecommendView = null;
  }
}
