/*
 * Binds the views of InvestigatorActivity's layout into its toolBar, mRecyclerview and llNone
 * fields, and clears them again on unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InvestigatorActivity_ViewBinding implements Unbinder {
    private InvestigatorActivity target;

    @UiThread
    public InvestigatorActivity_ViewBinding(InvestigatorActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvestigatorActivity_ViewBinding(InvestigatorActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InvestigatorActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
        target.llNone = null;
    }
}
