/*
 * Looks up the required empty_view container and stores it in IMChatActivity.emptyView, throwing
 * if it is missing or is not a RelativeLayout. unbind clears that field and throws on a second
 * call.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class IMChatActivity_ViewBinding implements Unbinder {
  private IMChatActivity target;

  public IMChatActivity_ViewBinding(IMChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMChatActivity_ViewBinding(IMChatActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IMChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
