/*
 * Connects a ReferenceValueAdapter.ViewHolder to its row views and later releases them. The
 * constructor looks up each of four views by id in the source row and stores it in the matching
 * holder field. unbind clears those fields and the stored target.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReferenceValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReferenceValueAdapter.ViewHolder target;

  @UiThread
  public ReferenceValueAdapter$ViewHolder_ViewBinding(ReferenceValueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'editValue'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferenceValueAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiteName = null;
    target.imgDelete = null;
    target.editValue = null;
    target.tvUnit = null;
  }
}
