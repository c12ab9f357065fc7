/*
 * Connects TopicDetailActivity to its layout. The constructor fills twenty-two activity fields and
 * wires ten clickable views to the activity's one onViewClicked(View), keeping each clickable View
 * so unbind can detach its listener. Six of those clickable views (the rl_attention_question,
 * rl_invite_answer and rl_write_answer ids and their rl_bottom_ counterparts) are click-only and
 * have no field, so the activity knows them only through the View passed to onViewClicked. unbind
 * nulls the fields first, then removes every listener, and throws if called again.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds TopicDetailActivity's views by id and routes their clicks; unbind undoes both. Every
 * lookup is required, so a missing id or a view of the wrong type throws, naming the field or
 * method.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is the flag that makes a second unbind throw.
   */
  private TopicDetailActivity target;

  /**
   * Kept solely for unbind's listener removal. The activity's own imgCloseNewAnswer reference is
   * nulled before that step runs.
   */
  private View imgCloseNewAnswerView;

  private View rlNewAnswerView;

  private View imgToolbarBackView;

  private View imgToolbarShareView;

  private View rlAttentionQuestionView;

  private View rlInviteAnswerView;

  private View rlWriteAnswerView;

  private View rlBottomInviteAnswerView;

  private View rlBottomWriteAnswerView;

  private View rlBottomAttentionQuestionView;

  /**
   * Used when binding an activity: views are searched from the decor view, so the content layout
   * must be set first or the first lookup throws.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A failed lookup aborts partway through. Fields and listeners bound before it stay on target,
   * and no Unbinder comes back to undo them.
   */
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close_new_answer, "field 'imgCloseNewAnswer' and method 'onViewClicked'");
    target.imgCloseNewAnswer = Utils.castView(view, R.id.img_close_new_answer, "field 'imgCloseNewAnswer'", ImageView.class);
    imgCloseNewAnswerView = view;
    // The closing icon and the rl_new_answer row below share one handler. onViewClicked
    // distinguishes them by the id of the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewAnswer = Utils.findRequiredViewAsType(source, R.id.tv_new_answer, "field 'tvNewAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_answer, "field 'rlNewAnswer' and method 'onViewClicked'");
    target.rlNewAnswer = Utils.castView(view, R.id.rl_new_answer, "field 'rlNewAnswer'", RelativeLayout.class);
    rlNewAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up R.id.toolbar in lower case, a different resource name from R.id.toolBar. The layout
    // must use exactly this id or binding throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopicMsg = Utils.findRequiredViewAsType(source, R.id.tv_topic_msg, "field 'tvTopicMsg'", TextView.class);
    target.tvAttentionQuestion = Utils.findRequiredViewAsType(source, R.id.tv_attention_question, "field 'tvAttentionQuestion'", TextView.class);
    // Required to be a TagFlowLayout from the flowlayout library (or a subclass). Any other view
    // type at this id makes the typed lookup throw.
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    // img_back and img_share are bound as plain fields with no listener. Only img_toolbar_back and
    // img_toolbar_share further down send clicks to onViewClicked.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.collapsingbar = Utils.findRequiredViewAsType(source, R.id.collapsingbar, "field 'collapsingbar'", CollapsingToolbarLayout.class);
    target.tvBottomAttention = Utils.findRequiredViewAsType(source, R.id.tv_bottom_attention, "field 'tvBottomAttention'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The field name is written with underscores, and the error description uses it verbatim. A
    // failure here reports 'tv_toolbar_title'.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "field 'imgToolbarBack' and method 'onViewClicked'");
    target.imgToolbarBack = Utils.castView(view, R.id.img_toolbar_back, "field 'imgToolbarBack'", ImageView.class);
    imgToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as img_toolbar_back: the View is cast to ImageView for the field and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.img_toolbar_share, "field 'imgToolbarShare' and method 'onViewClicked'");
    target.imgToolbarShare = Utils.castView(view, R.id.img_toolbar_share, "field 'imgToolbarShare'", ImageView.class);
    imgToolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // Click-only entry: the description omits a field, the view is not cast, and the only trace
    // left on the binding is the kept View used by unbind.
    view = Utils.findRequiredView(source, R.id.rl_attention_question, "method 'onViewClicked'");
    rlAttentionQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_answer, "method 'onViewClicked'");
    rlInviteAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_write_answer, "method 'onViewClicked'");
    rlWriteAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_bottom_ ids repeat the invite, write and attention actions under separate ids. Each
    // gets its own listener, and all reach onViewClicked with their own view.
    view = Utils.findRequiredView(source, R.id.rl_bottom_invite_answer, "method 'onViewClicked'");
    rlBottomInviteAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_write_answer, "method 'onViewClicked'");
    rlBottomWriteAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last required lookup. If it fails, every field and listener before it is already
    // attached.
    view = Utils.findRequiredView(source, R.id.rl_bottom_attention_question, "method 'onViewClicked'");
    rlBottomAttentionQuestionView = view;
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
    // A copy is taken before this.target is cleared so the field nulling below still has the
    // activity to write to.
    TopicDetailActivity target = this.target;
    // A repeated unbind stops here instead of dereferencing the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that reads these fields gets null. That includes
    // mRecyclerview and mSmartRefreshLayout, which asynchronous work may still touch.
    target.imgCloseNewAnswer = null;
    target.tvNewAnswer = null;
    target.rlNewAnswer = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvTopicMsg = null;
    target.tvAttentionQuestion = null;
    target.mFlowlayout = null;
    target.imgBack = null;
    target.imgShare = null;
    target.appbarlayout = null;
    target.tvAnswerNum = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.collapsingbar = null;
    target.tvBottomAttention = null;
    target.llBottom = null;
    target.tv_toolbar_title = null;
    target.imgToolbarBack = null;
    target.imgToolbarShare = null;
    target.llBtn = null;
    target.llNone = null;

    // Listeners are removed because each one captured the constructor's final target. Leaving them
    // in place would let a tap after unbind call onViewClicked with the fields already null.
    imgCloseNewAnswerView.setOnClickListener(null);
    imgCloseNewAnswerView = null;
    rlNewAnswerView.setOnClickListener(null);
    rlNewAnswerView = null;
    imgToolbarBackView.setOnClickListener(null);
    imgToolbarBackView = null;
    imgToolbarShareView.setOnClickListener(null);
    imgToolbarShareView = null;
    rlAttentionQuestionView.setOnClickListener(null);
    rlAttentionQuestionView = null;
    rlInviteAnswerView.setOnClickListener(null);
    rlInviteAnswerView = null;
    rlWriteAnswerView.setOnClickListener(null);
    rlWriteAnswerView = null;
    rlBottomInviteAnswerView.setOnClickListener(null);
    rlBottomInviteAnswerView = null;
    rlBottomWriteAnswerView.setOnClickListener(null);
    rlBottomWriteAnswerView = null;
    // The last click-only view. After this line, the binding holds no references to views or to
    // the activity.
    rlBottomAttentionQuestionView.setOnClickListener(null);
    rlBottomAttentionQuestionView = null;
  }
}
