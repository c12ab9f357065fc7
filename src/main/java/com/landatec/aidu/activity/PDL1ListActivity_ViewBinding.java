/*
 * Binds three views of a PDL1ListActivity (the right toolbar image, the toolbar and the
 * XRecyclerView) onto the activity's fields by resource id, and clears those fields again in
 * unbind. The one-argument constructor uses the window's decor view as the root for every lookup.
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

public class PDL1ListActivity_ViewBinding implements Unbinder {
  private PDL1ListActivity target;

  @UiThread
  public PDL1ListActivity_ViewBinding(PDL1ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDL1ListActivity_ViewBinding(PDL1ListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view or the view found has
    // another type.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDL1ListActivity target = this.target;
    // unbind may run only once, since target is cleared on the next line and a second call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
