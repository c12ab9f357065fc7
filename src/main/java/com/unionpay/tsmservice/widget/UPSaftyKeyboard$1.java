package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1
  implements Handler.Callback
{
  final UPSaftyKeyboard keyboard;

  UPSaftyKeyboard$1(UPSaftyKeyboard paramUPSaftyKeyboard)
  {
    this.keyboard = paramUPSaftyKeyboard;
  }

  public final boolean handleMessage(Message paramMessage)
  {
    boolean bool1 = false;
    switch (paramMessage.what)
    {
    case 0:
      if (this.keyboard.onShowListener != null)
        this.keyboard.onShowListener.onShow();
      bool1 = true;
      break;
    case 1:
      if (this.keyboard.onHideListener != null)
        this.keyboard.onHideListener.onHide();
      UPSaftyKeyboard.access$31200(this.keyboard);
      bool1 = true;
      break;
    case 2:
      if (this.keyboard.onEditorChangeListener != null)
      {
        // editorState takes arg1 only when a listener is registered; otherwise the new state is
        // dropped and the stored value stays unchanged.
        this.keyboard.editorState = paramMessage.arg1;
        this.keyboard.onEditorChangeListener.onEditorChanged(this.keyboard.editorState);
      }
      bool1 = true;
      break;
    default:
      break;
    }
    // Codes other than 0, 1 and 2 return false, so the Handler goes on to its own handleMessage.
    return bool1;
  }
}
