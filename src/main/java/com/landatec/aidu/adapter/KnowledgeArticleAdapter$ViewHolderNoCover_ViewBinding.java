/*
 * Wires the five views of an article row without a cover image into a ViewHolderNoCover and clears
 * them on unbind. The constructor assigns each field by its id from the row view, and unbind may
 * run only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class KnowledgeArticleAdapter$ViewHolderNoCover_ViewBinding implements Unbinder {
  private KnowledgeArticleAdapter.ViewHolderNoCover target;

  public KnowledgeArticleAdapter$ViewHolderNoCover_ViewBinding(
      KnowledgeArticleAdapter.ViewHolderNoCover target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up without a type check, so any view class under this id is accepted and the field
    // stays a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    KnowledgeArticleAdapter.ViewHolderNoCover target = this.target;
    // A repeat unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTop = null;
    target.tvRead = null;
    target.tvTime = null;
    target.line = null;
  }
}
