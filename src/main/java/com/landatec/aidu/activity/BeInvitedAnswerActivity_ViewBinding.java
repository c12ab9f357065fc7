/*
 * Looks up the close button, toolbar and recycler view in BeInvitedAnswerActivity's layout and
 * stores them in the activity's fields. A click on the close button is forwarded to onViewClicked.
 * unbind clears those fields and the listener again.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BeInvitedAnswerActivity_ViewBinding implements Unbinder {
  private BeInvitedAnswerActivity target;

  private View imgCloseView;

  public BeInvitedAnswerActivity_ViewBinding(BeInvitedAnswerActivity target) {
    // Without a separate root view, the lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BeInvitedAnswerActivity_ViewBinding(final BeInvitedAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so finish is
    // not started twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BeInvitedAnswerActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.toolBar = null;
    target.mRecyclerview = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
