/*
 * Binds three views of a PathologicalExaminationListActivity (the right toolbar image, the toolbar
 * and the XRecyclerView) to the activity's @BindView fields and clears them in unbind. The
 * one-argument constructor looks views up from the window's decor view, so the activity's content
 * view must already be set.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PathologicalExaminationListActivity_ViewBinding implements Unbinder {
  private PathologicalExaminationListActivity target;

  @UiThread
  public PathologicalExaminationListActivity_ViewBinding(
      PathologicalExaminationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathologicalExaminationListActivity_ViewBinding(
      PathologicalExaminationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PathologicalExaminationListActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
