/*
 * Binds GroupChatActivity's view fields to the layout and sends clicks on the send and picture
 * buttons to onViewClicked. unbind nulls those fields and detaches the click listeners.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.KeyboardListenRelativeLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  /**
   * Kept so unbind can remove the send button's click listener.
   */
  private View view7f0900d5;

  private View view7f0902dc;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // With only the activity given, the window's decor view is used as the root to search for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ImageView.class);
    view7f0900d5 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap sends one message rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", KeyboardListenRelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_send_pic, "field 'imgSendPic' and method 'onViewClicked'");
    target.imgSendPic = Utils.castView(view, R.id.img_send_pic, "field 'imgSendPic'", ImageView.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    // unbind works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mEditText = null;
    target.btnSend = null;
    target.llBottom = null;
    target.mRecyclerview = null;
    target.rlContent = null;
    target.imgSendPic = null;

    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
