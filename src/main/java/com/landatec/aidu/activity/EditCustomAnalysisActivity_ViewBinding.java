/*
 * Binds the three view fields of EditCustomAnalysisActivity by id when constructed, and sets them
 * back to null in unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EditCustomAnalysisActivity_ViewBinding implements Unbinder {
  private EditCustomAnalysisActivity target;

  public EditCustomAnalysisActivity_ViewBinding(EditCustomAnalysisActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditCustomAnalysisActivity_ViewBinding(EditCustomAnalysisActivity target,
      View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EditCustomAnalysisActivity target = this.target;
    // unbind works only once, because target is nulled afterwards and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
