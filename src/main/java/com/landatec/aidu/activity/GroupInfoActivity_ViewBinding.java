/*
 * Connects the group info screen's views to the fields of a GroupInfoActivity and routes taps on
 * ten of them to its onViewClicked(View) method. The constructor looks up every view under a root
 * view, assigns it to the activity's field, and attaches a DebouncingOnClickListener to each
 * tappable view. It also keeps each tappable view in its own field so that unbind can detach those
 * listeners later. unbind clears the activity's fields and listeners, and it may be called only
 * once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.SwitchButton;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Setting it to null there is what makes a second unbind
   * call throw.
   */
  private GroupInfoActivity target;

  /**
   * Each numbered view field keeps one tappable view so that unbind can remove its listener. Two
   * of them (rl_complain and rl_group_file) have no matching activity field.
   */
  private View view2131297150;

  private View view2131297102;

  private View view2131297094;

  private View view2131297103;

  private View view2131298186;

  private View view2131298201;

  private View view2131297109;

  private View view2131298060;

  private View view2131297587;

  private View view2131297023;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    // The content view must already be set, because any required view that is missing makes the
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    // This one local is reused for each tappable view: it is looked up, optionally cast into a
    // field, remembered, and then given a listener.
    View view;
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    // The description string names both the field and the method, so an error raised while looking
    // up or casting this view identifies what the binding needed.
    view = Utils.findRequiredView(source, R.id.rl_group_name, "field 'rlGroupName' and method 'onViewClicked'");
    target.rlGroupName = Utils.castView(view, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    view2131297150 = view;
    // Each tap goes through DebouncingOnClickListener, which filters rapid repeat clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this class calls the same onViewClicked and passes the tapped view, so
        // the activity has to tell the taps apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instruction, "field 'llInstruction' and method 'onViewClicked'");
    target.llInstruction = Utils.castView(view, R.id.ll_instruction, "field 'llInstruction'", LinearLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_members, "field 'llGroupMembers' and method 'onViewClicked'");
    target.llGroupMembers = Utils.castView(view, R.id.ll_group_members, "field 'llGroupMembers'", LinearLayout.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group_nickname, "field 'rlGroupNickname' and method 'onViewClicked'");
    target.rlGroupNickname = Utils.castView(view, R.id.rl_group_nickname, "field 'rlGroupNickname'", RelativeLayout.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two SwitchButton toggles are handled like ordinary clicks and go to the same
    // onViewClicked, not to a checked-change callback.
    view = Utils.findRequiredView(source, R.id.mSlidebutton_top, "field 'mSlidebuttonTop' and method 'onViewClicked'");
    target.mSlidebuttonTop = Utils.castView(view, R.id.mSlidebutton_top, "field 'mSlidebuttonTop'", SwitchButton.class);
    view2131298186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSlidebutton_silence, "field 'mSlidebuttonSilence' and method 'onViewClicked'");
    target.mSlidebuttonSilence = Utils.castView(view, R.id.mSlidebutton_silence, "field 'mSlidebuttonSilence'", SwitchButton.class);
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_manager, "field 'llGroupManager' and method 'onViewClicked'");
    target.llGroupManager = Utils.castView(view, R.id.ll_group_manager, "field 'llGroupManager'", LinearLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_group, "field 'tvOutGroup' and method 'onViewClicked'");
    target.tvOutGroup = Utils.castView(view, R.id.tv_out_group, "field 'tvOutGroup'", TextView.class);
    view2131298060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.imgNameArrow = Utils.findRequiredViewAsType(source, R.id.img_name_arrow, "field 'imgNameArrow'", ImageView.class);
    // This view is looked up only for its click handler. No activity field receives it, so the
    // numbered field is the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.rl_complain, "method 'onViewClicked'");
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_file, "method 'onViewClicked'");
    view2131297023 = view;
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
    GroupInfoActivity target = this.target;
    // Fails fast if the bindings have already been cleared, instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated or re-entrant unbind call hits the
    // guard above.
    this.target = null;

    // Sets every bound field on the activity back to null so the activity no longer refers to the
    // views after unbinding.
    target.imgRight = null;
    target.toolBar = null;
    target.tvGroupName = null;
    target.rlGroupName = null;
    target.tvInstruction = null;
    target.llInstruction = null;
    target.mRecyclerview = null;
    target.llGroupMembers = null;
    target.tvNickname = null;
    target.rlGroupNickname = null;
    target.mSlidebuttonTop = null;
    target.mSlidebuttonSilence = null;
    target.llGroupManager = null;
    target.tvOutGroup = null;
    target.tvMemberNum = null;
    target.imgNameArrow = null;

    // Removes each listener and then drops the view. The anonymous listeners capture the activity,
    // so leaving them attached would keep the activity reachable from its views.
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131298186.setOnClickListener(null);
    view2131298186 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131298060.setOnClickListener(null);
    view2131298060 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
