/*
 * Binds the name text, selection image and divider of a gene-test row into
 * SearchGeneAdapter.ViewHolder, and clears them in unbind, which may run only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchGeneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGeneAdapter.ViewHolder target;

  public SearchGeneAdapter$ViewHolder_ViewBinding(SearchGeneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    // The divider uses findRequiredView with no type check, since the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    SearchGeneAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgSelected = null;
    target.line = null;
  }
}
