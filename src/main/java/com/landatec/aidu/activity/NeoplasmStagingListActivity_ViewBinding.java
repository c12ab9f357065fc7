/*
 * Finds the staging list screen's toolbar, add icon and list inside a source view and stores them
 * in the activity's fields, throwing if any id is missing or of the wrong type; unbind nulls those
 * fields again and may run only once.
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

public class NeoplasmStagingListActivity_ViewBinding implements Unbinder {
  private NeoplasmStagingListActivity target;

  @UiThread
  public NeoplasmStagingListActivity_ViewBinding(NeoplasmStagingListActivity target) {
    // Looks views up from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeoplasmStagingListActivity_ViewBinding(NeoplasmStagingListActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeoplasmStagingListActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
