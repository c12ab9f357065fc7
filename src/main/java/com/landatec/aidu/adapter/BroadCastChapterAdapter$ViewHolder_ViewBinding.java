/*
 * Connects the single RadioButton of a BroadCastChapterAdapter.ViewHolder to the view with id
 * radiobutton in the item layout. It throws if that view is absent or is not a RadioButton. unbind
 * clears the field and the target reference, and it throws if called a second time.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class BroadCastChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BroadCastChapterAdapter.ViewHolder target;

  public BroadCastChapterAdapter$ViewHolder_ViewBinding(BroadCastChapterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.radiobutton = Utils.findRequiredViewAsType(source, R.id.radiobutton, "field 'radiobutton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BroadCastChapterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiobutton = null;
  }
}
