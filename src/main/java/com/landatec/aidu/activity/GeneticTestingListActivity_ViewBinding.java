/*
 * Connects three views to fields of GeneticTestingListActivity when its @BindView fields are
 * bound, and nulls them again on unbind. unbind throws if called a second time on the same
 * instance.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GeneticTestingListActivity_ViewBinding implements Unbinder {
  private GeneticTestingListActivity target;

  @UiThread
  public GeneticTestingListActivity_ViewBinding(GeneticTestingListActivity target) {
    // Looks up views under the decor view, so the activity's content layout must already be set
    // for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneticTestingListActivity_ViewBinding(GeneticTestingListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted text naming
    // the field in the message.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneticTestingListActivity target = this.target;
    // target is nulled on the first unbind, so this check turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.toolBar = null;
    target.mRecyclerview = null;
  }
}
