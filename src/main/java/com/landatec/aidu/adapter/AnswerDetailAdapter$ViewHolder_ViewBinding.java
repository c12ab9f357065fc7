/*
 * Connects each view field of AnswerDetailAdapter.ViewHolder to its view in an inflated item
 * layout, and later releases those views. The constructor looks up every id under the source view
 * and stores the typed view in the matching holder field. unbind drops the holder reference and
 * nulls the same fields. ButterKnife.bind, called in the holder's constructor, finds this class by
 * its name, so the name and package must stay in step with the holder.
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
import com.landatec.aidu.weight.LollipopFixedWebView;

public class AnswerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AnswerDetailAdapter.ViewHolder target;

  @UiThread
  public AnswerDetailAdapter$ViewHolder_ViewBinding(AnswerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source for the id and casts the view to the given type. It
    // throws, with a message naming the quoted field, when the view is absent or of another type,
    // so the layout must contain all eighteen ids.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'tvUserMsg'", TextView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
    // The view is cast to LollipopFixedWebView, so the layout must declare that class at this id
    // rather than a plain WebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.editAddComment = Utils.findRequiredViewAsType(source, R.id.edit_add_comment, "field 'editAddComment'", TextView.class);
    target.checkUseable = Utils.findRequiredViewAsType(source, R.id.check_useable, "field 'checkUseable'", CheckBox.class);
    target.checkCollect = Utils.findRequiredViewAsType(source, R.id.check_collect, "field 'checkCollect'", CheckBox.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.rlHaveUseable = Utils.findRequiredViewAsType(source, R.id.rl_have_useable, "field 'rlHaveUseable'", RelativeLayout.class);
    target.rlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.imgCommentPhoto = Utils.findRequiredViewAsType(source, R.id.img_comment_photo, "field 'imgCommentPhoto'", ImageView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailAdapter.ViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so unbind works only once and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views; holder code that runs after
    // unbind sees null views.
    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvUserMsg = null;
    target.imgAttention = null;
    target.mWebview = null;
    target.tvTime = null;
    target.mRecyclerview = null;
    target.tvLookMore = null;
    target.editAddComment = null;
    target.checkUseable = null;
    target.checkCollect = null;
    target.tvComment = null;
    target.llBtn = null;
    target.rlHaveUseable = null;
    target.rlCollection = null;
    target.rlComment = null;
    target.imgCommentPhoto = null;
    target.imgDoctor = null;
  }
}
