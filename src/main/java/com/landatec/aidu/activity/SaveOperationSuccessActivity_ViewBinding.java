/*
 * Binds the toolbar and both image buttons of SaveOperationSuccessActivity and sends taps on the
 * two buttons to onViewClicked through debouncing listeners. The button views are held in their
 * own fields, so unbind can detach the listeners after clearing the activity's fields. A second
 * unbind throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SaveOperationSuccessActivity_ViewBinding implements Unbinder {
  private SaveOperationSuccessActivity target;

  private View view1199;

  private View view1100;

  /**
   * Without an explicit root, views are looked up in the window's decor view, so this needs the
   * content view to be set already.
   */
  public SaveOperationSuccessActivity_ViewBinding(SaveOperationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveOperationSuccessActivity_ViewBinding(final SaveOperationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The message names both the field and the method, so a missing id is easy to trace.
    view = Utils.findRequiredView(source, R.id.img_go_honepage, "field 'imgGoHonepage' and method 'onViewClicked'");
    target.imgGoHonepage = Utils.castView(view, R.id.img_go_honepage, "field 'imgGoHonepage'", ImageView.class);
    view1199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_again_add, "field 'imgAgainAdd' and method 'onViewClicked'");
    target.imgAgainAdd = Utils.castView(view, R.id.img_again_add, "field 'imgAgainAdd'", ImageView.class);
    view1100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveOperationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgGoHonepage = null;
    target.imgAgainAdd = null;

    // Listeners are removed before the view references are dropped, so afterwards no bound
    // listener still refers to the activity.
    view1199.setOnClickListener(null);
    view1199 = null;
    view1100.setOnClickListener(null);
    view1100 = null;
  }
}
