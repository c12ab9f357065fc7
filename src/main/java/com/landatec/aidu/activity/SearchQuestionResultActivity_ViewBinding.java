package com.landatec.aidu.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds SearchQuestionResultActivity's views by id; unbind undoes it. Every lookup is required, so
 * a missing id or a view of the wrong type throws, naming the field or method.
 */
public class SearchQuestionResultActivity_ViewBinding implements Unbinder {
  private SearchQuestionResultActivity target;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public SearchQuestionResultActivity_ViewBinding(SearchQuestionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchQuestionResultActivity_ViewBinding(final SearchQuestionResultActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQuestionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
