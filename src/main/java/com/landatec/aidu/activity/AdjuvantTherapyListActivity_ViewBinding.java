/*
 * Connects the three annotated view fields of AdjuvantTherapyListActivity to their views by id,
 * and clears them again in unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AdjuvantTherapyListActivity_ViewBinding implements Unbinder {
    private AdjuvantTherapyListActivity target;

    public AdjuvantTherapyListActivity_ViewBinding(AdjuvantTherapyListActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AdjuvantTherapyListActivity_ViewBinding(AdjuvantTherapyListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails, and the message
        // names the field.
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        AdjuvantTherapyListActivity target = this.target;
        // A second unbind is rejected, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgRight = null;
        target.toolBar = null;
        target.mRecyclerview = null;
    }
}
