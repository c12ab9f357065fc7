/*
 * Wires the six views of an article row with a cover image into a ViewHolder and clears them on
 * unbind. It matches the no-cover binding plus imgCover, so both row layouts must share the title,
 * top, read, time and line ids.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class KnowledgeArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeArticleAdapter.ViewHolder target;

  public KnowledgeArticleAdapter$ViewHolder_ViewBinding(KnowledgeArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imgCover is the only id that the cover layout needs beyond the no-cover one; if it is
    // absent, creating the holder throws.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    KnowledgeArticleAdapter.ViewHolder target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.tvRead = null;
    target.tvTime = null;
    target.line = null;
  }
}
