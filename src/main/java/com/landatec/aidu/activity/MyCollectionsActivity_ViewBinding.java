/*
 * Fills the collections screen's toolbar, list and empty-state fields by looking up their ids in a
 * source view; the one-argument constructor searches the window's decor view. unbind nulls those
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCollectionsActivity_ViewBinding implements Unbinder {
    private MyCollectionsActivity target;

    public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing or mistyped view makes binding fail instead of
        // leaving a null field.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
        target.llNone = null;
    }
}
