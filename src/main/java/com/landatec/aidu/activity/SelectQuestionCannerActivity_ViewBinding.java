/*
 * Binds SelectQuestionCannerActivity's toolbar, tag layout and finish button to their views and
 * routes the button's clicks to onViewClicked; unbind undoes all of it.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectQuestionCannerActivity_ViewBinding implements Unbinder {
  private SelectQuestionCannerActivity target;

  private View view7f0900cb;

  @UiThread
  public SelectQuestionCannerActivity_ViewBinding(SelectQuestionCannerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectQuestionCannerActivity_ViewBinding(final SelectQuestionCannerActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    // The button view is kept in view7f0900cb so unbind can detach its listener; a missing or
    // wrongly typed view makes the lookup throw with the quoted field description.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuestionCannerActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mFlowlayout = null;
    target.btnFinish = null;

    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
