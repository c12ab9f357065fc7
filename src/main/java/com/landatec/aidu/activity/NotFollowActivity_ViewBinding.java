/*
 * Binds NotFollowActivity's annotated fields to views found under a root view and routes clicks on
 * the cancel and finish views to its onViewClicked; unbind reverses every binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NotFollowActivity_ViewBinding implements Unbinder {
    private NotFollowActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View tvCancelView;
    private View tvFinishView;

    public NotFollowActivity_ViewBinding(NotFollowActivity target) {
        // With no root given, the lookup searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NotFollowActivity_ViewBinding(final NotFollowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, using the description string in its error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on finish calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotFollowActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and then the listeners drops the references between the activity and
        // its views.
        target.tvCancel = null;
        target.tvFinish = null;
        target.toolBar = null;
        target.mFlowlayout = null;
        target.editReason = null;
        target.mRecyclerview = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
