/*
 * Wires the views of a row without a cover into a ViewHolderNoCover. It does the same lookups as
 * the covered row, minus the image. The constructor resolves each id under source and fails on a
 * missing or wrongly typed view. unbind nulls the fields once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CollectionArticleAdapter$ViewHolderNoCover_ViewBinding implements Unbinder {
  private CollectionArticleAdapter.ViewHolderNoCover target;

  @UiThread
  public CollectionArticleAdapter$ViewHolderNoCover_ViewBinding(
      CollectionArticleAdapter.ViewHolderNoCover target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CollectionArticleAdapter.ViewHolderNoCover target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of quietly
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTop = null;
    target.tvRead = null;
    target.tvTime = null;
    target.line = null;
  }
}
