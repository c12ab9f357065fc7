/*
 * Looks up AllQuestionActivity's toolbar and XRecyclerView under the activity's decor view and
 * assigns them to its fields; unbind nulls both and throws if called twice. The lookup throws when
 * either id is missing or has another view type, so the layout must provide both.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllQuestionActivity_ViewBinding implements Unbinder {
  private AllQuestionActivity target;

  public AllQuestionActivity_ViewBinding(AllQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllQuestionActivity_ViewBinding(AllQuestionActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
