/*
 * Binds the site name, site container and add icon of a tumour-site cell into a
 * ReferenceAdapter.ViewHolder, and nulls them on unbind. Each lookup throws if the id is missing
 * or of another type. unbind works only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ReferenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled, kept until unbind clears it.
   */
  private ReferenceAdapter.ViewHolder target;

  @UiThread
  public ReferenceAdapter$ViewHolder_ViewBinding(ReferenceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Used for normal items, which show a site name.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.ll_site, "field 'llSite'", LinearLayout.class);
    // Used only for the extra last cell, which shows an add icon.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferenceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiteName = null;
    target.llSite = null;
    target.imgAdd = null;
  }
}
