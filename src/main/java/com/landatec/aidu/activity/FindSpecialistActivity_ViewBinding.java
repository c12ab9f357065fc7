/*
 * Connects FindSpecialistActivity's toolbar, list and empty-state fields to their views by id, and
 * clears them again. The one-argument constructor searches the activity's window decor view.
 * unbind nulls each field and can run only once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FindSpecialistActivity_ViewBinding implements Unbinder {
  private FindSpecialistActivity target;

  public FindSpecialistActivity_ViewBinding(FindSpecialistActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set when
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public FindSpecialistActivity_ViewBinding(FindSpecialistActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another type; the quoted field name is
    // used in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindSpecialistActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.ll_none = null;
  }
}
