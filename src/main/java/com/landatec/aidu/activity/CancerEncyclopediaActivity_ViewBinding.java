/*
 * Binds the toolbar, the list and the loading overlay of CancerEncyclopediaActivity from a view
 * tree and clears them again on unbind. The one-argument constructor uses the activity's window
 * decor view as that tree. Each lookup throws if its id is missing or the view has another type.
 * unbind works only once: a second call throws because the target reference has already been
 * cleared.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CancerEncyclopediaActivity_ViewBinding implements Unbinder {
    private CancerEncyclopediaActivity target;

    public CancerEncyclopediaActivity_ViewBinding(CancerEncyclopediaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancerEncyclopediaActivity_ViewBinding(CancerEncyclopediaActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CancerEncyclopediaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
        target.rlLoading = null;
    }
}
