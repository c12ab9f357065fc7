/*
 * Fills a SpecialColumnActivity's toolbar and recycler view fields from a root view and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as the root.
 * A required view missing from the layout makes construction fail, and calling unbind after it has
 * already run throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SpecialColumnActivity_ViewBinding implements Unbinder {
    private SpecialColumnActivity target;

    @UiThread
    public SpecialColumnActivity_ViewBinding(SpecialColumnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialColumnActivity_ViewBinding(SpecialColumnActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialColumnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
    }
}
