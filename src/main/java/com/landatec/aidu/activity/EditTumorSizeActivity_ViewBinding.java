/*
 * Fills `EditTumorSizeActivity`'s three view fields by finding each id under a root view. A
 * missing view, or one of the wrong type, fails with an error that names the field. `unbind` sets
 * the fields back to null and may be called only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EditTumorSizeActivity_ViewBinding implements Unbinder {
  private EditTumorSizeActivity target;

  public EditTumorSizeActivity_ViewBinding(EditTumorSizeActivity target) {
    // With no root view given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditTumorSizeActivity_ViewBinding(EditTumorSizeActivity target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EditTumorSizeActivity target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
