/*
 * Connects ServiceTypeActivity's back icon, edit label, toolbar and list to its fields, sends
 * clicks on four views to onViewClicked, and removes it all in unbind. img_back and tv_right_font
 * get both a field and a listener, rl_once and rl_month get only listeners, and toolBar and
 * mRecyclerview get only fields.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ServiceTypeActivity_ViewBinding implements Unbinder {
    private ServiceTypeActivity target;

    /**
     * The four click targets, kept so unbind can detach their listeners.
     */
    private View view7f090243;
    private View view7f0907df;
    private View view7f0905a0;
    private View view7f090594;

    /**
     * Looks views up from the window's decor view.
     */
    public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceTypeActivity_ViewBinding(final ServiceTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; castView then checks the type
        // before the field is assigned.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090243 = view;
        // Debounced listener: a repeated tap that arrives before the first one is handled is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_font, "field 'tvRightFont' and method 'onViewClicked'");
        target.tvRightFont = Utils.castView(view, R.id.tv_right_font, "field 'tvRightFont'", TextView.class);
        view7f0907df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // rl_once and rl_month get a listener but no field.
        view = Utils.findRequiredView(source, R.id.rl_once, "method 'onViewClicked'");
        view7f0905a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_month, "method 'onViewClicked'");
        view7f090594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceTypeActivity target = this.target;
        // A second unbind throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds the views after unbinding.
        target.imgBack = null;
        target.tvRightFont = null;
        target.toolBar = null;
        target.mRecyclerview = null;

        // Each listener is detached before its reference is dropped.
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f0907df.setOnClickListener(null);
        view7f0907df = null;
        view7f0905a0.setOnClickListener(null);
        view7f0905a0 = null;
        view7f090594.setOnClickListener(null);
        view7f090594 = null;
    }
}
