/*
 * Routes keyboard messages by code: 0 notifies the show listener, 1 notifies the hide listener
 * then calls access$31200 on the keyboard, and 2 records arg1 as the editor state and reports it.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1
  implements Handler.Callback
{
  final UPSaftyKeyboard keyboard;

  UPSaftyKeyboard$1(UPSaftyKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final boolean handleMessage(Message msg)
  {
    boolean handled = false;
    switch (msg.what)
    {
    case 0:
      if (this.keyboard.onShowListener != null)
        this.keyboard.onShowListener.onShow();
      handled = true;
      break;
    case 1:
      if (this.keyboard.onHideListener != null)
        this.keyboard.onHideListener.onHide();
      // Runs even when no hide listener is set.
      UPSaftyKeyboard.access$31200(this.keyboard);
      handled = true;
      break;
    case 2:
      if (this.keyboard.onEditorChangeListener != null)
      {
        // Stored only while a listener exists, so without one arg1 is dropped.
        this.keyboard.editorState = msg.arg1;
        this.keyboard.onEditorChangeListener.onEditorChanged(this.keyboard.editorState);
      }
      handled = true;
      break;
    default:
      break;
    }
    // Returning false for unknown codes lets the Handler process them itself.
    return handled;
  }
}
