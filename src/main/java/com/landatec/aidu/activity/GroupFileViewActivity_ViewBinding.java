/*
 * Connects GroupFileViewActivity to its views through ButterKnife. The constructor looks up the
 * toolbar, relative layout and loading view under the given root (by default the window's decor
 * view) and writes them into the activity's fields, failing if a view is missing or of the wrong
 * type. unbind sets those fields and the stored target back to null.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GroupFileViewActivity_ViewBinding implements Unbinder {
  private GroupFileViewActivity target;

  @UiThread
  public GroupFileViewActivity_ViewBinding(GroupFileViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupFileViewActivity_ViewBinding(GroupFileViewActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFileViewActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.relativeLayout = null;
    target.llLoading = null;
  }
}
