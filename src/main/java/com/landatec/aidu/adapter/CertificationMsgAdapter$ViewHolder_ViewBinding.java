/*
 * Binds the certification message row holder to its views. The constructor finds the icon and
 * title views in the row by id and expected type, and unbind clears them again; unbind can run
 * only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CertificationMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CertificationMsgAdapter.ViewHolder target;

  public CertificationMsgAdapter$ViewHolder_ViewBinding(CertificationMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificationMsgAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
  }
}
