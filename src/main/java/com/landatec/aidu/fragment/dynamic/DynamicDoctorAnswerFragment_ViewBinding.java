/*
 * Connects DynamicDoctorAnswerFragment's three view fields to views in its inflated layout. The
 * constructor looks up each id in source and assigns the result to the fragment, and unbind clears
 * those fields again. The ButterKnife.bind(this, view) call in the fragment's initView creates it.
 */
package com.landatec.aidu.fragment.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDoctorAnswerFragment_ViewBinding implements Unbinder {
  private DynamicDoctorAnswerFragment target;

  @UiThread
  public DynamicDoctorAnswerFragment_ViewBinding(DynamicDoctorAnswerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field name passed here appears in that message.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDoctorAnswerFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
