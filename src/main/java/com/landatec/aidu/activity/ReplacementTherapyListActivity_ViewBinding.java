/*
 * Binds the three views of ReplacementTherapyListActivity by id into its fields and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, naming the field in
 * its message.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 替代疗法
 */
public class ReplacementTherapyListActivity_ViewBinding implements Unbinder {
  private ReplacementTherapyListActivity target;

  public ReplacementTherapyListActivity_ViewBinding(ReplacementTherapyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplacementTherapyListActivity_ViewBinding(ReplacementTherapyListActivity target,
      View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplacementTherapyListActivity target = this.target;
    // A second unbind is rejected with an exception instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
