/*
 * Binds the toolbar, list and right-hand icon of RadiotherapyListActivity by resource id and
 * throws when any is missing or of another type. unbind nulls those fields and throws if called a
 * second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RadiotherapyListActivity_ViewBinding implements Unbinder {
  private RadiotherapyListActivity target;

  public RadiotherapyListActivity_ViewBinding(RadiotherapyListActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public RadiotherapyListActivity_ViewBinding(RadiotherapyListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    RadiotherapyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.imgRight = null;
  }
}
