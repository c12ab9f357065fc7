/*
 * Binds the three views of a QuickAnswerAdapter row holder to their layout ids and releases them
 * again. The constructor looks each one up in the inflated row and assigns it to the holder's
 * field, and unbind nulls the same fields, so it can run only once per binding.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class QuickAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickAnswerAdapter.ViewHolder target;

  @UiThread
  public QuickAnswerAdapter$ViewHolder_ViewBinding(QuickAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuickAnswerAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAnswer = null;
    target.llAnswer = null;
  }
}
