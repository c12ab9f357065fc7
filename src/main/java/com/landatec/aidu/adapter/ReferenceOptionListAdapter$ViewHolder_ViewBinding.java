/*
 * Binds the title text and checkmark of an option row into a
 * ReferenceOptionListAdapter.ViewHolder, and nulls them on unbind. Each lookup throws if the id is
 * missing or of another type. unbind clears the target first, so a second call throws.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReferenceOptionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled, kept until unbind clears it.
   */
  private ReferenceOptionListAdapter.ViewHolder target;

  @UiThread
  public ReferenceOptionListAdapter$ViewHolder_ViewBinding(
      ReferenceOptionListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferenceOptionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgChecked = null;
  }
}
