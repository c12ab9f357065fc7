/*
 * Binds MyStoryActivity's toolbar, phone field and submit button, and routes submit clicks to
 * onViewClicked. The button view is kept in submitClickView so that unbind can detach its click
 * listener as well as clear the fields.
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

public class MyStoryActivity_ViewBinding implements Unbinder {
  private MyStoryActivity target;

  private View submitClickView;

  public MyStoryActivity_ViewBinding(MyStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStoryActivity_ViewBinding(final MyStoryActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mEdittextPhone = Utils.findRequiredViewAsType(source, R.id.mEdittext_phone, "field 'mEdittextPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
    // before they reach onViewClicked and so limits duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mEdittextPhone = null;
    target.tvSubmit = null;

    // Removing the listener stops a later click from calling into the unbound activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
