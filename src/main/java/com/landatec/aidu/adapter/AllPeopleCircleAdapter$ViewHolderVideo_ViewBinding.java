/*
 * Binds the sixteen view fields of the video row holder to its inflated layout and clears them on
 * unbind. ViewHolderVideo calls ButterKnife.bind, which builds this class. The class then finds
 * each view by id under the source view and casts it to the field's type, including the cover
 * image view unique to this row. unbind resets the same fields and its stored holder, so the
 * binding can be released only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Pairs one ViewHolderVideo with its row views. The holder is kept until unbind so the same fields
 * can be cleared.
 */
public class AllPeopleCircleAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AllPeopleCircleAdapter.ViewHolderVideo target;

  /**
   * Runs on the UI thread over the row's view tree. A missing id or a mismatched class makes
   * ButterKnife throw IllegalStateException, with the quoted text naming the field.
   */
  @UiThread
  public AllPeopleCircleAdapter$ViewHolderVideo_ViewBinding(AllPeopleCircleAdapter.ViewHolderVideo target,
      View source) {
    this.target = target;

    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The cover image for the video row; the adapter loads the thumbnail of the video cover URL
    // into it.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.mRecyclerviewComment = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_comment, "field 'mRecyclerviewComment'", RecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.llPeopleComments = Utils.findRequiredViewAsType(source, R.id.ll_people_comments, "field 'llPeopleComments'", LinearLayout.class);
    target.mImgviewPhoto = Utils.findRequiredViewAsType(source, R.id.mImgview_photo, "field 'mImgviewPhoto'", ImageView.class);
    target.checkAttention = Utils.findRequiredViewAsType(source, R.id.check_attention, "field 'checkAttention'", CheckBox.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
  }

  /**
   * Sets back to null every holder field the constructor assigned, so the holder stops referencing
   * the row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllPeopleCircleAdapter.ViewHolderVideo target = this.target;
    // Prevents a repeat unbind: the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the field loop, so the binding itself no longer keeps the holder.
    this.target = null;

    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgVideo = null;
    target.mRecyclerviewComment = null;
    target.tvLoadMore = null;
    target.llPeopleComments = null;
    target.mImgviewPhoto = null;
    target.checkAttention = null;
    target.tvAttentionNum = null;
    target.llCollection = null;
    target.tvCommentsNum = null;
    target.llComments = null;
    target.rlComment = null;
  }
}
