/*
 * Copies six views out of a comment row into the fields of a CommentParentCircleAdapter.ViewHolder
 * and later releases them. The constructor runs once per holder through ButterKnife.bind and
 * resolves each id a single time. unbind drops the holder and every field, and it may run only
 * once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CommentParentCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentParentCircleAdapter.ViewHolder target;

  /**
   * Each lookup throws, with the quoted field name in the message, if the id is absent from the
   * row or the view is not of the requested class, so the layout and the holder must change
   * together.
   */
  public CommentParentCircleAdapter$ViewHolder_ViewBinding(CommentParentCircleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentParentCircleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvContent = null;
    target.tvTime = null;
    target.llParent = null;
    target.mRecyclerview = null;
    target.tvUserName = null;
  }
}
