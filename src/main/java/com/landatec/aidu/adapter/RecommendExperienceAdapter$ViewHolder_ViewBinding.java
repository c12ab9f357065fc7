/*
 * Wires each field of a recommended-experience row holder to its view in an inflated row layout,
 * and later releases those references. The constructor looks up eighteen views by resource id
 * under the given source view and casts each to the field's declared type. unbind clears its own
 * holder reference first and then nulls every field, so bindings can be cleared only once.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.roundimage.RoundImageView;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.ExperienceTagTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RecommendExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private RecommendExperienceAdapter.ViewHolder target;

  /**
   * Every lookup is required. findRequiredViewAsType throws if the id is absent under source or
   * the view is not of the requested class, and the quoted field name goes into the message. A
   * layout that drops or retypes one of these views therefore fails when the holder is created,
   * not later as a null field.
   */
  @UiThread
  public RecommendExperienceAdapter$ViewHolder_ViewBinding(
      RecommendExperienceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    // The title view must be the app's ExperienceTagTextView (or a subclass) in the layout,
    // because the adapter calls setContentAndTag on it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ExperienceTagTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgOnePic = Utils.findRequiredViewAsType(source, R.id.img_one_pic, "field 'imgOnePic'", ImageView.class);
    target.imgPicOne = Utils.findRequiredViewAsType(source, R.id.img_pic_one, "field 'imgPicOne'", RoundImageView.class);
    target.imgPicTwo = Utils.findRequiredViewAsType(source, R.id.img_pic_two, "field 'imgPicTwo'", RoundImageView.class);
    target.imgPicThree = Utils.findRequiredViewAsType(source, R.id.img_pic_three, "field 'imgPicThree'", RoundImageView.class);
    target.tvMorePic = Utils.findRequiredViewAsType(source, R.id.tv_more_pic, "field 'tvMorePic'", TextView.class);
    target.rlMorePic = Utils.findRequiredViewAsType(source, R.id.rl_more_pic, "field 'rlMorePic'", RelativeLayout.class);
    target.rlShowPic = Utils.findRequiredViewAsType(source, R.id.rl_show_pic, "field 'rlShowPic'", RelativeLayout.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tvSeeNum'", TextView.class);
    target.checkCollection = Utils.findRequiredViewAsType(source, R.id.check_collection, "field 'checkCollection'", CheckBox.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
  }

  /**
   * The target is copied to a local and the field cleared before any view is nulled, so a second
   * call finds null and throws IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    RecommendExperienceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the row's views be collected even if the holder object itself
    // stays referenced.
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvUserTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgOnePic = null;
    target.imgPicOne = null;
    target.imgPicTwo = null;
    target.imgPicThree = null;
    target.tvMorePic = null;
    target.rlMorePic = null;
    target.rlShowPic = null;
    target.tvSeeNum = null;
    target.checkCollection = null;
    target.tvCollectionNum = null;
    target.tvCommentNum = null;
    target.mFlowlayout = null;
    target.llCollect = null;
  }
}
