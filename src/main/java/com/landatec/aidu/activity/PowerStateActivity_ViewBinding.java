/*
 * Connects the three view fields of PowerStateActivity to their views and routes clicks on the
 * finish text to onViewClicked. unbind clears the fields and removes that click listener.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class PowerStateActivity_ViewBinding implements Unbinder {
    private PowerStateActivity target;
    /**
     * Holds the finish view so unbind can remove its listener after the target fields are cleared.
     */
    private View view;

    public PowerStateActivity_ViewBinding(PowerStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PowerStateActivity_ViewBinding(PowerStateActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // Looks the view up once so it can serve both as the tvFinish field and as the click
        // source.
        View finishView = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(finishView, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view = finishView;
        // The debouncing listener ignores rapid repeat taps, so one quick double tap leads to one
        // onViewClicked call.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PowerStateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mRecyclerview = null;
        target.tvFinish = null;

        // Removing the listener stops later taps from calling into an activity whose bindings are
        // cleared.
        view.setOnClickListener(null);
        view = null;
    }
}
