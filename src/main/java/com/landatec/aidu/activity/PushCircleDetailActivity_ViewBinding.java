/*
 * Binds twenty-eight views of the PushCircleDetailActivity layout onto the activity's fields,
 * attaches the activity's onViewClicked to three of them, and unbind reverses both. Every lookup
 * is required, so a missing id or a view of the wrong type throws while the binding is being
 * built. The three clickable views are held here only so their listeners can be removed, and
 * unbind can run only once, because it clears the target that marks the binding as live.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.roundimage.CircleImageView;
import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PushCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private PushCircleDetailActivity target;

  /**
   * These three fields hold only the views that received listeners; all other bindings keep no
   * View reference here.
   */
  private View rlCommentBottomView;
  private View imgSendCommentsView;
  private View rlKeyboardView;

  /**
   * The decor view is the search root, so every id is looked up across the activity's whole
   * window.
   */
  public PushCircleDetailActivity_ViewBinding(PushCircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it; source is the root
   * searched for every id.
   */
  public PushCircleDetailActivity_ViewBinding(final PushCircleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with the cast, throwing IllegalStateException
    // that names the field if the id is missing or the type does not match.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // mRecyclerviewPic is bound as a plain RecyclerView, while mRecyclerview further down must be
    // an XRecyclerView, so the two ids cannot swap view classes in the layout.
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    // The view with id mPlayer must be a JCVideoPlayerStandard, or this cast fails.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", JCVideoPlayerStandard.class);
    // checkAttention and the other field-only views get no listener here, so any click handling
    // for them must be set up elsewhere.
    target.checkAttention = Utils.findRequiredViewAsType(source, R.id.check_attention, "field 'checkAttention'", CheckBox.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    // This is the first of three clickable views. It is found, cast to RelativeLayout and kept in
    // rlCommentBottomView before its listener is set.
    view = Utils.findRequiredView(source, R.id.rl_comment_bottom, "field 'rlCommentBottom' and method 'onViewClicked'");
    target.rlCommentBottom = Utils.castView(view, R.id.rl_comment_bottom, "field 'rlCommentBottom'", RelativeLayout.class);
    rlCommentBottomView = view;
    // The debounced listener shares one enabled flag across all debounced views, so a rapid second
    // tap on any of them is ignored. All three listeners route to the same onViewClicked, which
    // must branch on clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgQuanping = Utils.findRequiredViewAsType(source, R.id.img_quanping, "field 'imgQuanping'", ImageView.class);
    // The send-comments image is bound the same way as the comment bar: found, cast to ImageView,
    // kept, then given a listener.
    view = Utils.findRequiredView(source, R.id.img_send_comments, "field 'imgSendComments' and method 'onViewClicked'");
    target.imgSendComments = Utils.castView(view, R.id.img_send_comments, "field 'imgSendComments'", ImageView.class);
    imgSendCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    // The field rlKeyboard is looked up by the id rl_comments_bottom. A layout change must keep
    // that id on a RelativeLayout, or this binding fails.
    view = Utils.findRequiredView(source, R.id.rl_comments_bottom, "field 'rlKeyboard' and method 'onViewClicked'");
    target.rlKeyboard = Utils.castView(view, R.id.rl_comments_bottom, "field 'rlKeyboard'", RelativeLayout.class);
    rlKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlInput is the last binding; if the constructor throws before reaching it, the activity is
    // left with only part of its fields set.
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PushCircleDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-eight bound fields are set to null, matching the order in which they were bound;
    // code running after unbind must not use them.
    target.toolBar = null;
    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvContent = null;
    target.mRecyclerviewPic = null;
    target.imgPic = null;
    target.mPlayer = null;
    target.checkAttention = null;
    target.tvAttentionNum = null;
    target.llCollection = null;
    target.tvCommentsNum = null;
    target.llComments = null;
    target.rlComment = null;
    target.mRecyclerview = null;
    target.rlVideo = null;
    target.imgSend = null;
    target.imgPhoto = null;
    target.rlCommentBottom = null;
    target.imgQuanping = null;
    target.imgSendComments = null;
    target.rlImg = null;
    target.imgUserHead = null;
    target.tvUser = null;
    target.mEdittext = null;
    target.rlKeyboard = null;
    target.rlInput = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // captured target, and then the stored View is dropped.
    rlCommentBottomView.setOnClickListener(null);
    rlCommentBottomView = null;
    imgSendCommentsView.setOnClickListener(null);
    imgSendCommentsView = null;
    rlKeyboardView.setOnClickListener(null);
    rlKeyboardView = null;
  }
}
