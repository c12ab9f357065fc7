/*
 * Binds InquiryChatActivity's single emptyView field to the empty_view layout found under the
 * window's decor view, and clears it on unbind. Binding throws if the id is absent or the view is
 * not a RelativeLayout, and a second unbind throws as well.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class InquiryChatActivity_ViewBinding implements Unbinder {
  private InquiryChatActivity target;

  @UiThread
  public InquiryChatActivity_ViewBinding(InquiryChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryChatActivity_ViewBinding(InquiryChatActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryChatActivity target = this.target;
    // Only one unbind per instance is allowed, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
