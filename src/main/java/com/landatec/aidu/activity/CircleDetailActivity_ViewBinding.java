/*
 * Connects a CircleDetailActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's matching field. Clicks on four of those views go to
 * the activity's single onViewClicked handler. Those four views are also kept in this object so
 * unbind can detach their listeners. unbind clears every field the constructor filled and can run
 * only once per binding; a second call throws.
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

import cn.jzvd.JzvdStd;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the binding as already
   * cleared.
   */
  private CircleDetailActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can still reach them
   * to remove their listeners after the activity fields are nulled.
   */
  private View rlCommentBottomView;

  private View imgSendCommentsView;

  private View rlKeyboardView;

  private View rlLinkView;

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // whole view tree; this only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time, not later when the field is used.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", JzvdStd.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    // For a clickable view the raw view is looked up first, then cast into the field, and that
    // same instance gets the listener; the description string names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rl_comment_bottom, "field 'rlCommentBottom' and method 'onViewClicked'");
    target.rlCommentBottom = Utils.castView(view, R.id.rl_comment_bottom, "field 'rlCommentBottom'", RelativeLayout.class);
    rlCommentBottomView = view;
    // The debouncing listener passes one click through and drops the ones that follow in quick
    // succession, so a double tap does not run onViewClicked twice. All four sources share the one
    // handler, which tells them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQuanping = Utils.findRequiredViewAsType(source, R.id.img_quanping, "field 'imgQuanping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_send_comments, "field 'imgSendComments' and method 'onViewClicked'");
    target.imgSendComments = Utils.castView(view, R.id.img_send_comments, "field 'imgSendComments'", ImageView.class);
    imgSendCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    // The field is named rlKeyboard but is bound to R.id.rl_comments_bottom, so clicks on it reach
    // onViewClicked with that id.
    view = Utils.findRequiredView(source, R.id.rl_comments_bottom, "field 'rlKeyboard' and method 'onViewClicked'");
    target.rlKeyboard = Utils.castView(view, R.id.rl_comments_bottom, "field 'rlKeyboard'", RelativeLayout.class);
    rlKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.checkSupport = Utils.findRequiredViewAsType(source, R.id.check_support, "field 'checkSupport'", CheckBox.class);
    target.checkComment = Utils.findRequiredViewAsType(source, R.id.check_comment, "field 'checkComment'", CheckBox.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", TextView.class);
    target.tvLinkDescription = Utils.findRequiredViewAsType(source, R.id.tv_link_description, "field 'tvLinkDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_link, "field 'rlLink' and method 'onViewClicked'");
    target.rlLink = Utils.castView(view, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    rlLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled through it.
    CircleDetailActivity target = this.target;
    // A null target means unbind already ran; this guard stops a second call from reaching the
    // listener views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity object no longer keeps its old layout
    // reachable.
    target.toolBar = null;
    target.tvContent = null;
    target.mRecyclerviewPic = null;
    target.imgPic = null;
    target.mPlayer = null;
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
    target.imgRight = null;
    target.checkSupport = null;
    target.checkComment = null;
    target.mSmartRefreshLayout = null;
    target.tvNoComment = null;
    target.tvLinkTitle = null;
    target.tvLinkDescription = null;
    target.rlLink = null;

    // Each listener holds the activity, so it is removed from its view before the reference is
    // dropped; otherwise the view would keep the activity reachable.
    rlCommentBottomView.setOnClickListener(null);
    rlCommentBottomView = null;
    imgSendCommentsView.setOnClickListener(null);
    imgSendCommentsView = null;
    rlKeyboardView.setOnClickListener(null);
    rlKeyboardView = null;
    rlLinkView.setOnClickListener(null);
    rlLinkView = null;
  }
}
