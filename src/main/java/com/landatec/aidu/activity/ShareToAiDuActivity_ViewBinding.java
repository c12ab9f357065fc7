/*
 * Connects ShareToAiDuActivity to its layout. The constructor looks up tv_close, toolBar and
 * mRecyclerview in the source view, stores them in the activity's fields and routes clicks on
 * tv_close to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShareToAiDuActivity_ViewBinding implements Unbinder {
  private ShareToAiDuActivity target;

  private View view7f0906cf;

  @UiThread
  public ShareToAiDuActivity_ViewBinding(ShareToAiDuActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToAiDuActivity_ViewBinding(final ShareToAiDuActivity target, View source) {
    this.target = target;

    View view;
    // A required view throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Kept so unbind can detach the click listener.
    view7f0906cf = view;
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
  @CallSuper
  public void unbind() {
    ShareToAiDuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.toolBar = null;
    target.mRecyclerview = null;

    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
  }
}
