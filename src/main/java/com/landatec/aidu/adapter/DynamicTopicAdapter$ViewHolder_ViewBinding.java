/*
 * Binds the three text views of the DynamicTopicAdapter row holder from its row view and clears
 * them on unbind. A second unbind throws IllegalStateException.
 */
package com.landatec.aidu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DynamicTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicTopicAdapter.ViewHolder target;

  public DynamicTopicAdapter$ViewHolder_ViewBinding(DynamicTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, throws IllegalStateException naming the
    // field.
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerMsg = Utils.findRequiredViewAsType(source, R.id.tv_answer_msg, "field 'tvAnswerMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
    target.tvAnswer = null;
    target.tvAnswerMsg = null;
  }
}
