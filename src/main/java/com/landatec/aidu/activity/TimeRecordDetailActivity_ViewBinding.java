/*
 * Connects TimeRecordDetailActivity to its layout in one pass. The constructor fills the
 * activity's view fields in declaration order. For each of the thirteen clickable views, it also
 * keeps the raw View in a private field and attaches a listener that forwards to the activity's
 * single onViewClicked(View). That method must therefore tell the clicks apart by the view it
 * receives. unbind reverses this in two stages: it nulls the activity's fields, then detaches each
 * listener through the kept View. It may run only once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TimeRecordDetailActivity's views by id and routes their clicks; unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws, naming the field or
 * method.
 */
public class TimeRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the binding is live. unbind sets it to null, so a second unbind finds
   * null and throws.
   */
  private TimeRecordDetailActivity target;

  /**
   * Each of these View fields exists only so unbind can reach the listener. By the time listeners
   * are removed, the matching activity field (here imgTitleBack) has already been nulled, so this
   * copy is the only reference left.
   */
  private View imgTitleBackView;

  private View imgAttentionView;

  private View imgTitleShareView;

  private View tvSupportView;

  private View tvShowCommentView;

  private View imgPicView;

  private View tvSendView;

  private View tvTitleAttentionView;

  private View imgTitleAvatarView;

  private View iconUserAvatarView;

  private View rlLinkView;

  /**
   * img_right and img_back have no field on the activity at all, so these two references are the
   * only path unbind has to their listeners.
   */
  private View imgRightView;

  private View imgBackView;

  /**
   * Activity entry point: searches from the window's decor view, which holds whatever
   * setContentView installed. Binding before the layout is inflated makes the first required
   * lookup throw.
   */
  public TimeRecordDetailActivity_ViewBinding(TimeRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first failure. A missing or mistyped view throws
   * from here after earlier fields and listeners are already set on target, and no Unbinder is
   * returned to clear them.
   */
  public TimeRecordDetailActivity_ViewBinding(final TimeRecordDetailActivity target, View source) {
    this.target = target;

    // Reused by every clickable entry: found untyped, cast for the field, stored for unbind, then
    // given its listener. All four steps act on the same View object.
    View view;
    // The description names both the field and the method. The exception for a missing
    // img_title_back therefore says which binding needed it.
    view = Utils.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack' and method 'onViewClicked'");
    // Casting separately from the lookup lets one View serve both the typed field and the
    // listener. If the view with this id is not an ImageView, castView throws naming
    // 'imgTitleBack'.
    target.imgTitleBack = Utils.castView(view, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    imgTitleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops any click, on any of its listeners, that
    // arrives before the re-enable it posts to the main thread has run. A fast double tap on back
    // or send therefore reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener uses the constructor's final target parameter, not this.target. The clicked
        // view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_attention, "field 'imgAttention' and method 'onViewClicked'");
    target.imgAttention = Utils.castView(view, R.id.img_attention, "field 'imgAttention'", ImageView.class);
    imgAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_share, "field 'imgTitleShare' and method 'onViewClicked'");
    target.imgTitleShare = Utils.castView(view, R.id.img_title_share, "field 'imgTitleShare'", ImageView.class);
    imgTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this get no listener and no kept View. unbind only nulls them on the
    // activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_certification, "field 'tvUserCertification'", TextView.class);
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tvConent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
    target.tvSupport = Utils.castView(view, R.id.tv_support, "field 'tvSupport'", TextView.class);
    tvSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_comment, "field 'tvShowComment' and method 'onViewClicked'");
    target.tvShowComment = Utils.castView(view, R.id.tv_show_comment, "field 'tvShowComment'", TextView.class);
    tvShowCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // A second Toolbar, separate from toolBar above. Both ids are required, so the layout must
    // contain two Toolbar views.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onViewClicked'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    imgPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The comment text box has no callback here. Only the tv_send click below reaches the
    // activity, which reads this field itself.
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomInput = Utils.findRequiredViewAsType(source, R.id.rl_bottom_input, "field 'rlBottomInput'", RelativeLayout.class);
    target.mCommentRecyclerview = Utils.findRequiredViewAsType(source, R.id.mCommentRecyclerview, "field 'mCommentRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rlShowPic = Utils.findRequiredViewAsType(source, R.id.rl_show_pic, "field 'rlShowPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_attention, "field 'tvTitleAttention' and method 'onViewClicked'");
    target.tvTitleAttention = Utils.castView(view, R.id.tv_title_attention, "field 'tvTitleAttention'", TextView.class);
    tvTitleAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_avatar, "field 'imgTitleAvatar' and method 'onViewClicked'");
    target.imgTitleAvatar = Utils.castView(view, R.id.img_title_avatar, "field 'imgTitleAvatar'", ImageView.class);
    imgTitleAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleUserName = Utils.findRequiredViewAsType(source, R.id.tv_title_user_name, "field 'tvTitleUserName'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.rlUserTop = Utils.findRequiredViewAsType(source, R.id.rl_user_top, "field 'rlUserTop'", RelativeLayout.class);
    target.mPicrecyclerview = Utils.findRequiredViewAsType(source, R.id.mPicrecyclerview, "field 'mPicrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_user_avatar, "field 'iconUserAvatar' and method 'onViewClicked'");
    target.iconUserAvatar = Utils.castView(view, R.id.icon_user_avatar, "field 'iconUserAvatar'", ImageView.class);
    iconUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as plain View, so the type check accepts any widget with this id.
    target.viewEditBg = Utils.findRequiredViewAsType(source, R.id.view_edit_bg, "field 'viewEditBg'", View.class);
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
    // The description has no field part because img_right only receives a listener. The view is
    // never cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back is a different id from img_title_back above. Both still route to the same
    // onViewClicked, which sees different view ids.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeRecordDetailActivity target = this.target;
    // The guard makes a repeated unbind fail with a clear IllegalStateException. Without it, the
    // call would hit a NullPointerException on the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding already counts as released if a later line
    // throws.
    this.target = null;

    // From here on, the activity's view fields read null. Code in the activity that touches them
    // after unbind, such as late network callbacks, would need a null check.
    target.imgTitleBack = null;
    target.imgAttention = null;
    target.imgTitleShare = null;
    target.title = null;
    target.toolBar = null;
    target.tvUserName = null;
    target.tvUserCertification = null;
    target.tvConent = null;
    target.tvTime = null;
    target.tvSupport = null;
    target.tvShowComment = null;
    target.rlBottom = null;
    target.toolBarTitle = null;
    target.imgPic = null;
    target.tvCommentNum = null;
    target.editComment = null;
    target.tvSend = null;
    target.rlBottomInput = null;
    target.mCommentRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.rlShowPic = null;
    target.tvTitleAttention = null;
    target.imgTitleAvatar = null;
    target.tvTitleUserName = null;
    target.mNestedScrollView = null;
    target.rlUserTop = null;
    target.mPicrecyclerview = null;
    target.iconUserAvatar = null;
    target.viewEditBg = null;
    target.tvNoComment = null;
    target.tvLinkTitle = null;
    target.tvLinkDescription = null;
    target.rlLink = null;

    // Listeners must be detached explicitly because they captured the constructor's final target.
    // Nulling this.target alone would let a click after unbind still call onViewClicked on an
    // activity whose fields are now null.
    imgTitleBackView.setOnClickListener(null);
    imgTitleBackView = null;
    imgAttentionView.setOnClickListener(null);
    imgAttentionView = null;
    imgTitleShareView.setOnClickListener(null);
    imgTitleShareView = null;
    tvSupportView.setOnClickListener(null);
    tvSupportView = null;
    tvShowCommentView.setOnClickListener(null);
    tvShowCommentView = null;
    imgPicView.setOnClickListener(null);
    imgPicView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvTitleAttentionView.setOnClickListener(null);
    tvTitleAttentionView = null;
    imgTitleAvatarView.setOnClickListener(null);
    imgTitleAvatarView = null;
    iconUserAvatarView.setOnClickListener(null);
    iconUserAvatarView = null;
    rlLinkView.setOnClickListener(null);
    rlLinkView = null;
    // imgRight and imgBack had no activity field to clear above. Detaching their listeners and
    // dropping the kept Views is all unbind does for them.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
