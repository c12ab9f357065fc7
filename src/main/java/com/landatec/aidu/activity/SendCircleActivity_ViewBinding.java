/*
 * ButterKnife-style binder that fills the five view fields of SendCircleActivity from a view tree
 * and clears them again on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SendCircleActivity_ViewBinding implements Unbinder {
  private SendCircleActivity target;

  /**
   * With only the activity given, views are looked up from its window's decor view.
   */
  public SendCircleActivity_ViewBinding(SendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendCircleActivity_ViewBinding(SendCircleActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of the wrong type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    target.tvSelectCircle = Utils.findRequiredViewAsType(source, R.id.tv_select_circle, "field 'tvSelectCircle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendCircleActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.editContent = null;
    target.tvFontSize = null;
    target.tvSelectCircle = null;
    target.mRecyclerview = null;
  }
}
