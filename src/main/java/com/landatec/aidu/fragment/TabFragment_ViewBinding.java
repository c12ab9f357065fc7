/*
 * Binds a TabFragment to its layout. The constructor looks up the avatar row, the camera button,
 * the chat count text, the group chat button and the post list by id, and stores them in the
 * fragment. Taps on the camera and group chat buttons go to onViewClicked. unbind nulls those
 * fields and detaches both listeners, and it may be called only once.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.DragFloatActionButton;
import com.landatec.aidu.weight.PileLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  /**
   * The clickable views are kept here too, because unbind nulls the fragment's fields before it
   * detaches the listeners.
   */
  private View imgCameraView;
  private View btnGroupChatView;

  @UiThread
  public TabFragment_ViewBinding(final TabFragment target, View source) {
    this.target = target;

    View view;
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    // findRequiredView throws if the id is absent from the layout. Its message names the field and
    // method, so the failed binding is easy to trace.
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'img_camera' and method 'onViewClicked'");
    target.img_camera = Utils.castView(view, R.id.img_camera, "field 'img_camera'", DragFloatActionButton.class);
    imgCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChatNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_num, "field 'tvChatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_group_chat, "field 'btnGroupChat' and method 'onViewClicked'");
    target.btnGroupChat = Utils.castView(view, R.id.btn_group_chat, "field 'btnGroupChat'", Button.class);
    btnGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment target = this.target;
    // A second call to unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pileLayout = null;
    target.img_camera = null;
    target.tvChatNum = null;
    target.btnGroupChat = null;
    target.mRecyclerview = null;

    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    btnGroupChatView.setOnClickListener(null);
    btnGroupChatView = null;
  }
}
