/*
 * Connects MyTopicActivity's @BindView fields and its @OnClick handler to a layout, in the form
 * ButterKnife's Unbinder expects. The one-argument constructor searches the activity window's
 * decor view. The two-argument one finds each required view by id, casts it to the field's type
 * and stores it on the target. rlInvite, rlNone and tvAllQuestion also get a
 * DebouncingOnClickListener that forwards to onViewClicked. Each of these three is kept in a
 * private field so unbind can detach it. unbind nulls every bound field and listener, and throws
 * on a second call.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beyondsw.lib.widget.StackCardsView;
import com.landatec.aidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  private MyTopicActivity target;

  /**
   * Kept so unbind can remove the click listener; the next two fields serve the same purpose.
   */
  private View view2131297672;

  private View view2131297691;

  private View view2131297942;

  public MyTopicActivity_ViewBinding(MyTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTopicActivity_ViewBinding(final MyTopicActivity target, View source) {
    this.target = target;

    View view;
    // Utils here is ButterKnife's internal Utils, not the app's com.landatec.aidu.utils.Utils. A
    // missing view or wrong type fails here with a message naming the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvNewInvite = Utils.findRequiredViewAsType(source, R.id.tv_new_invite, "field 'tvNewInvite'", TextView.class);
    // Views that also carry a click handler are found untyped first, so the same view can be cast
    // into its field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onViewClicked'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    view2131297672 = view;
    // The debouncing listener drops clicks that follow one another in quick succession, so a rapid
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.mStackCardsView = Utils.findRequiredViewAsType(source, R.id.mStackCardsView, "field 'mStackCardsView'", StackCardsView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.ll_answer_none = Utils.findRequiredViewAsType(source, R.id.ll_answer_none, "field 'll_answer_none'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_none, "field 'rlNone' and method 'onViewClicked'");
    target.rlNone = Utils.castView(view, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tvAllQuestion' and method 'onViewClicked'");
    target.tvAllQuestion = Utils.castView(view, R.id.tv_all_question, "field 'tvAllQuestion'", TextView.class);
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTopicActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.back = null;
    target.tvNewInvite = null;
    target.rlInvite = null;
    target.tvQuestionNum = null;
    target.mStackCardsView = null;
    target.tvAnswerNum = null;
    target.mRecyclerview = null;
    target.ll_answer_none = null;
    target.mSmartRefreshLayout = null;
    target.rlNone = null;
    target.tvAllQuestion = null;

    // Removing the listeners drops their references to the activity.
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
  }
}
