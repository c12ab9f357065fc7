/*
 * Connects the activity's view fields to the views in its layout and routes taps on the finish
 * text to the activity's onClick. The constructor needs the layout already set, because each
 * required lookup throws when its view is missing. unbind releases the fields and the listener,
 * and throws if it is called a second time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReferenceOptionListActivity_ViewBinding implements Unbinder {
  private ReferenceOptionListActivity target;

  private View tvFinishView;

  public ReferenceOptionListActivity_ViewBinding(ReferenceOptionListActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ReferenceOptionListActivity_ViewBinding(final ReferenceOptionListActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mRecyclerviewSearch = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_search, "field 'mRecyclerviewSearch'", XRecyclerView.class);
    View view;
    // This view backs both a field and a click handler, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    // Kept so unbind can still remove the listener after the activity's field is cleared.
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferenceOptionListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mEdittext = null;
    target.mRecyclerview = null;
    target.mRecyclerviewSearch = null;
    target.tvFinish = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
