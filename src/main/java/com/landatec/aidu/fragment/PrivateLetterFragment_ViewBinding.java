/*
 * Looks up the conversation layout and the empty-state container in a fragment's inflated view and
 * stores them in that fragment's fields. unbind clears both fields and drops the fragment
 * reference, so a second call on the same instance throws. ButterKnife's findRequiredViewAsType
 * throws if either view id is absent or has a different type.
 */
package com.landatec.aidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class PrivateLetterFragment_ViewBinding implements Unbinder {
  private PrivateLetterFragment target;

  public PrivateLetterFragment_ViewBinding(PrivateLetterFragment target, View source) {
    this.target = target;

    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateLetterFragment target = this.target;
    // A null target means unbind already ran, so the call fails instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
    target.llNone = null;
  }
}
