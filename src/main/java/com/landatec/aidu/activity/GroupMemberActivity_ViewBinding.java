/*
 * Binds the toolbar, the XRecyclerView member list and the search bar of GroupMemberActivity by
 * view id, and releases those fields on unbind. The single-argument constructor uses the
 * activity's decor view as the root to search.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GroupMemberActivity_ViewBinding implements Unbinder {
    private GroupMemberActivity target;

    public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // The view with this id has to be an XRecyclerView, or binding throws.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupMemberActivity target = this.target;
        // Guards against a double unbind; target is cleared before the fields, so a repeated call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
        target.rlSearch = null;
    }
}
