/*
 * Connects the four view fields of PositionChoiceActivity to their views and clears them again on
 * unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PositionChoiceActivity_ViewBinding implements Unbinder {
    private PositionChoiceActivity target;

    public PositionChoiceActivity_ViewBinding(PositionChoiceActivity target) {
        // Searches the window's decor view, so it only works after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PositionChoiceActivity_ViewBinding(PositionChoiceActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw rather than leave the
        // field null.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        PositionChoiceActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.toolBar = null;
        target.title = null;
        target.tvRight = null;
    }
}
