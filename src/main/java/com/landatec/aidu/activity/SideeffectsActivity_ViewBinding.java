/*
 * Looks up the right-side text view, toolbar and recycler view of a SideeffectsActivity under a
 * root view and stores them in its fields. unbind sets the fields back to null. If any required
 * view is missing, the lookup fails during construction. unbind can be called once; a second call
 * throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SideeffectsActivity_ViewBinding implements Unbinder {
    private SideeffectsActivity target;

    @UiThread
    public SideeffectsActivity_ViewBinding(SideeffectsActivity target) {
        // The default root is the activity window's decor view, so the content layout must be in
        // place before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SideeffectsActivity_ViewBinding(SideeffectsActivity target, View source) {
        this.target = target;

        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SideeffectsActivity target = this.target;
        // The check works because target is set to null right below, so a repeated call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.toolBar = null;
        target.mRecyclerview = null;
    }
}
