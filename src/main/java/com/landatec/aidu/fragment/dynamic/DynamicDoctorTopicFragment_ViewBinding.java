/*
 * Connects DynamicDoctorTopicFragment's tvMsg and XRecyclerView fields to the views in its layout,
 * and unbind clears them again. The ButterKnife.bind(this, view) call in the fragment's initView
 * creates it.
 */
package com.landatec.aidu.fragment.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DynamicDoctorTopicFragment_ViewBinding implements Unbinder {
  private DynamicDoctorTopicFragment target;

  @UiThread
  public DynamicDoctorTopicFragment_ViewBinding(DynamicDoctorTopicFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or a view has a different type, so the shared layout
    // must contain both views with these types.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDoctorTopicFragment target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.mRecyclerview = null;
  }
}
