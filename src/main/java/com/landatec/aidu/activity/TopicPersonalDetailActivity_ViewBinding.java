/*
 * Connects TopicPersonalDetailActivity's view fields to the views in its layout and routes clicks
 * on four of them to onViewClicked. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each id under the given root and throws when a required
 * view is missing or has the wrong type. unbind nulls every field, detaches the listeners, and
 * throws if called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TopicPersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private TopicPersonalDetailActivity target;

  /**
   * These four views are kept so unbind can detach their click listeners after the activity's
   * fields are nulled.
   */
  private View mBtnAttentionView;

  private View mBtnDialogueView;

  private View imgBackView;

  private View tvRemoveView;

  public TopicPersonalDetailActivity_ViewBinding(TopicPersonalDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public TopicPersonalDetailActivity_ViewBinding(final TopicPersonalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgCaptain = Utils.findRequiredViewAsType(source, R.id.img_captain, "field 'imgCaptain'", ImageView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvAuthenticationMessage = Utils.findRequiredViewAsType(source, R.id.tv_authentication_message, "field 'tvAuthenticationMessage'", TextView.class);
    target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_userPhoto, "field 'imgUserPhoto'", ImageView.class);
    target.llUserPhoto = Utils.findRequiredViewAsType(source, R.id.ll_user_photo, "field 'llUserPhoto'", RelativeLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
    // For clickable views, lookup and cast are separate steps so the untyped view can be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mBtn_attention, "field 'mBtnAttention' and method 'onViewClicked'");
    target.mBtnAttention = Utils.castView(view, R.id.mBtn_attention, "field 'mBtnAttention'", LinearLayout.class);
    mBtnAttentionView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtn_dialogue, "field 'mBtnDialogue' and method 'onViewClicked'");
    target.mBtnDialogue = Utils.castView(view, R.id.mBtn_dialogue, "field 'mBtnDialogue'", LinearLayout.class);
    mBtnDialogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvUserAttention = Utils.findRequiredViewAsType(source, R.id.tv_user_attention, "field 'tvUserAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicPersonalDetailActivity target = this.target;
    // The null check stops a second unbind from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding.
    target.tvUserName = null;
    target.imgCaptain = null;
    target.tvDoctor = null;
    target.userId = null;
    target.userAddress = null;
    target.tvUserAge = null;
    target.tvAuthenticationMessage = null;
    target.llAuthentication = null;
    target.imgUserPhoto = null;
    target.llUserPhoto = null;
    target.rlMessage = null;
    target.mRecyclerview = null;
    target.imgAttention = null;
    target.mBtnAttention = null;
    target.mBtnDialogue = null;
    target.tvTitle = null;
    target.llBottom = null;
    target.tvUserAttention = null;
    target.img_back = null;
    target.tvRemove = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    mBtnAttentionView.setOnClickListener(null);
    mBtnAttentionView = null;
    mBtnDialogueView.setOnClickListener(null);
    mBtnDialogueView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
  }
}
