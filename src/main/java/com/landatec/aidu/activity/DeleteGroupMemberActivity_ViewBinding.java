/*
 * Butter Knife view binding for DeleteGroupMemberActivity: the constructor looks up the toolbar,
 * the right-hand text view and the recycler view in a source view and assigns them to the
 * activity's fields. unbind clears those fields once, and a second call throws
 * IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DeleteGroupMemberActivity_ViewBinding implements Unbinder {
  private DeleteGroupMemberActivity target;

  public DeleteGroupMemberActivity_ViewBinding(DeleteGroupMemberActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteGroupMemberActivity_ViewBinding(DeleteGroupMemberActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeleteGroupMemberActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
