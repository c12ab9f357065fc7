/*
 * Binds the list, toolbar and title views of the single-choice screen into its activity fields,
 * and nulls them on unbind, which may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class MultipleChoiceActivity_ViewBinding implements Unbinder {
  private MultipleChoiceActivity target;

  public MultipleChoiceActivity_ViewBinding(MultipleChoiceActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleChoiceActivity_ViewBinding(MultipleChoiceActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The title TextView is bound separately from the toolbar because the activity changes its
    // text depending on the type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceActivity target = this.target;
    // The target field is the only record of binding state; once it is null, any later unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.toolBar = null;
    target.title = null;
  }
}
