/*
 * Binds the list screen's toolbar, right-hand icon and XRecyclerView to fields of an
 * ImagingExaminationListActivity. No click listeners are attached, so unbind only clears those
 * three fields, and it throws if called a second time.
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

public class ImagingExaminationListActivity_ViewBinding implements Unbinder {
  private ImagingExaminationListActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must be set first.
   */
  @UiThread
  public ImagingExaminationListActivity_ViewBinding(ImagingExaminationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagingExaminationListActivity_ViewBinding(ImagingExaminationListActivity target,
      View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagingExaminationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat unbind fails at the check above.
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
