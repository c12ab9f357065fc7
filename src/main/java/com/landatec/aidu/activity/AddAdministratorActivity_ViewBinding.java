package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landatec.aidu.R;

/**
 * Binds AddAdministratorActivity's views by id; unbind undoes it. Every lookup is required, so a
 * missing id or a view of the wrong type throws, naming the field or method.
 */
public class AddAdministratorActivity_ViewBinding implements Unbinder {
  private AddAdministratorActivity target;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public AddAdministratorActivity_ViewBinding(AddAdministratorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAdministratorActivity_ViewBinding(final AddAdministratorActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdministratorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mRecyclerview = null;
    target.tvRight = null;
  }
}
