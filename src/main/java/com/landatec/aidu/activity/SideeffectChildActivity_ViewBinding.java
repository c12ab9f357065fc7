/*
 * Binds a SideeffectChildActivity's toolbar and recycler view fields to views found under a root
 * view, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one accepts any root. Construction must come before
 * unbind, and unbind may run only once.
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

public class SideeffectChildActivity_ViewBinding implements Unbinder {
    private SideeffectChildActivity target;

    @UiThread
    public SideeffectChildActivity_ViewBinding(SideeffectChildActivity target) {
        // The whole window's decor view is the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SideeffectChildActivity_ViewBinding(SideeffectChildActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SideeffectChildActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
    }
}
