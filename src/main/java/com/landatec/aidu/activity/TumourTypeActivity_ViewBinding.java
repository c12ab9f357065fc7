/*
 * Binds TumourTypeActivity's flow layout, toolbar and finish text to the views with matching ids,
 * and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view. A missing view, or one of the wrong type, fails the lookup with the field name in the
 * message.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TumourTypeActivity_ViewBinding implements Unbinder {
  private TumourTypeActivity target;

  public TumourTypeActivity_ViewBinding(TumourTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TumourTypeActivity_ViewBinding(TumourTypeActivity target, View source) {
    this.target = target;

    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
  }

  @Override
  public void unbind() {
    TumourTypeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowlayout = null;
    target.toolBar = null;
    target.tv_finish = null;
  }
}
