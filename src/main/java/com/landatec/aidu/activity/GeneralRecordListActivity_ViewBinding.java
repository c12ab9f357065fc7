/*
 * Connects the three view fields of GeneralRecordListActivity to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and findRequiredViewAsType throws if a view is missing or of the wrong type. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GeneralRecordListActivity_ViewBinding implements Unbinder {
  private GeneralRecordListActivity target;

  public GeneralRecordListActivity_ViewBinding(GeneralRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralRecordListActivity_ViewBinding(GeneralRecordListActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GeneralRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
