/*
 * Assigns the toolbar, marker view, content text and title views of GeneFAQActivity, searching
 * from the activity's decor view or a given root, and sets them to null again in unbind. viewSign
 * is looked up as a plain View, so its type is not checked; each of the other views must also
 * match its declared class.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class GeneFAQActivity_ViewBinding implements Unbinder {
  private GeneFAQActivity target;

  public GeneFAQActivity_ViewBinding(GeneFAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneFAQActivity_ViewBinding(GeneFAQActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneFAQActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewSign = null;
    target.tvContent = null;
    target.tvTitle = null;
  }
}
