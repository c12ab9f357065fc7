package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

/**
 * Binds PublishedAnswerActivity's views by id; unbind undoes it. Every lookup is required, so a
 * missing id or a view of the wrong type throws, naming the field or method.
 */
public class PublishedAnswerActivity_ViewBinding implements Unbinder {
  private PublishedAnswerActivity target;

  /**
   * When built from the activity, its decor view is the root searched for views.
   */
  public PublishedAnswerActivity_ViewBinding(PublishedAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishedAnswerActivity_ViewBinding(final PublishedAnswerActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.editAnswer = Utils.findRequiredViewAsType(source, R.id.edit_answer, "field 'editAnswer'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishedAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvContent = null;
    target.editAnswer = null;
  }
}
