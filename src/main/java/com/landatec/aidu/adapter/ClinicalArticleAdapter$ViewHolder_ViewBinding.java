/*
 * Connects a ClinicalArticleAdapter row holder to its views. The constructor finds tv_title and
 * tv_content in the row's root view and stores them on the holder as TextViews, and unbind sets
 * both back to null.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ClinicalArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClinicalArticleAdapter.ViewHolder target;

  @UiThread
  public ClinicalArticleAdapter$ViewHolder_ViewBinding(ClinicalArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicalArticleAdapter.ViewHolder target = this.target;
    // The first unbind nulls the holder reference, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
