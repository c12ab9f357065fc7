/*
 * ButterKnife binding for CaseFileActivity that assigns the toolbar, recycler view and empty-state
 * layout from the source view; unbind nulls those fields and throws IllegalStateException if
 * called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CaseFileActivity_ViewBinding implements Unbinder {
  private CaseFileActivity target;

  public CaseFileActivity_ViewBinding(CaseFileActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CaseFileActivity_ViewBinding(CaseFileActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseFileActivity target = this.target;
    // target is nulled on the first call, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.llNone = null;
  }
}
