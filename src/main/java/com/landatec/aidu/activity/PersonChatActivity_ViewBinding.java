/*
 * Connects PersonChatActivity's fields to its layout views and routes clicks on the send and
 * picture buttons to onViewClicked; unbind undoes both.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PersonChatActivity_ViewBinding implements Unbinder {
  private PersonChatActivity target;

  private View btnSendView;
  private View imgSendPicView;

  public PersonChatActivity_ViewBinding(PersonChatActivity target) {
    // The activity's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PersonChatActivity_ViewBinding(final PersonChatActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the layout, so a missing or wrongly typed view fails here instead of
    // later.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ImageView.class);
    btnSendView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_send_pic, "field 'imgSendPic' and method 'onViewClicked'");
    target.imgSendPic = Utils.castView(view, R.id.img_send_pic, "field 'imgSendPic'", ImageView.class);
    imgSendPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonChatActivity target = this.target;
    // unbind can run once. A second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.btnSend = null;
    target.mRecyclerView = null;
    target.toolBar = null;
    target.imgSendPic = null;

    // The listeners are removed so the views no longer hold the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    imgSendPicView.setOnClickListener(null);
    imgSendPicView = null;
  }
}
