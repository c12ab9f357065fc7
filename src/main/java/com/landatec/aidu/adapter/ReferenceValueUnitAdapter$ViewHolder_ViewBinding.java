/*
 * Binds a ReferenceValueUnitAdapter.ViewHolder to its row. The constructor finds the name text,
 * check box and background layout by id in the source view and assigns them to the holder. unbind
 * nulls those fields and drops the target.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReferenceValueUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReferenceValueUnitAdapter.ViewHolder target;

  @UiThread
  public ReferenceValueUnitAdapter$ViewHolder_ViewBinding(
      ReferenceValueUnitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReferenceValueUnitAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mCheckBox = null;
    target.rlBg = null;
  }
}
