/*
 * Assigns GroupFileActivity's toolbar, list and empty-state view from its layout, and clears them
 * again in unbind. With the one-argument constructor the views are looked up under the window's
 * decor view, and each lookup fails at bind time if its id is missing or its type is wrong.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GroupFileActivity_ViewBinding implements Unbinder {
    private GroupFileActivity target;

    public GroupFileActivity_ViewBinding(GroupFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupFileActivity_ViewBinding(GroupFileActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupFileActivity target = this.target;
        // unbind may run only once. A second call throws, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
        target.llNone = null;
    }
}
