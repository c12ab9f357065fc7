/*
 * Wires AskOrderDetailActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the pay and cancel-order views to its onViewClicked(View). The constructor
 * fills the fields and attaches debounced listeners. unbind reverses this by clearing the fields
 * and detaching the listeners, and it may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AskOrderDetailActivity_ViewBinding implements Unbinder {
    private AskOrderDetailActivity target;

    /**
     * Held only so unbind can detach the click listeners after the activity's own fields are
     * nulled.
     */
    private View tvPayView;
    private View tvCancelOrderView;

    public AskOrderDetailActivity_ViewBinding(AskOrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AskOrderDetailActivity_ViewBinding(final AskOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.imgIconOrder = Utils.findRequiredViewAsType(source, R.id.img_icon_order, "field 'imgIconOrder'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // A view with a click handler is found once, cast into the field, and also kept here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        tvCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AskOrderDetailActivity target = this.target;
        // target doubles as the bound flag, so a second call throws because target is cleared
        // right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.imgIconOrder = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvDescribe = null;
        target.tvTime = null;
        target.tvMessage = null;
        target.tvPay = null;
        target.tvCancelOrder = null;

        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvCancelOrderView.setOnClickListener(null);
        tvCancelOrderView = null;
    }
}
