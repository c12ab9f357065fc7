/*
 * Looks up the four views of a TumorSizeAdapter.ViewHolder item by resource id and stores them in
 * the holder's fields, and unbind later nulls those fields so the holder no longer references the
 * views. The constructor must run before any field is read, and unbind can succeed only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class TumorSizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TumorSizeAdapter.ViewHolder target;

  @UiThread
  public TumorSizeAdapter$ViewHolder_ViewBinding(TumorSizeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view is not the requested type; both number inputs are bound as EditText.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tvNumOne'", EditText.class);
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tvNumTwo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TumorSizeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind hits the null check above and throws.
    this.target = null;

    target.tvSiteName = null;
    target.imgDelete = null;
    target.tvNumOne = null;
    target.tvNumTwo = null;
  }
}
