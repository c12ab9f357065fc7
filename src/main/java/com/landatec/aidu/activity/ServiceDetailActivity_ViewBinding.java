/*
 * Connects ServiceDetailActivity's toolbar, WebView, buy button and bottom bar to its fields,
 * routes clicks on the buy and service buttons to onViewClicked, and undoes all of it in unbind.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.LollipopFixedWebView;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
    private ServiceDetailActivity target;

    /**
     * Click targets kept so unbind can remove their listeners.
     */
    private View view7f0906f4;
    private View view7f0907f4;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", LollipopFixedWebView.class);
        view = Utils.findRequiredView(source, R.id.tv_do_detection, "field 'tvDoDetection' and method 'onViewClicked'");
        target.tvDoDetection = Utils.castView(view, R.id.tv_do_detection, "field 'tvDoDetection'", TextView.class);
        view7f0906f4 = view;
        // The debouncing listener drops a repeated tap that arrives before the current click has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // tv_service gets only a click listener, no field.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
        view7f0907f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mWebview = null;
        target.tvDoDetection = null;
        target.rlBottom = null;

        view7f0906f4.setOnClickListener(null);
        view7f0906f4 = null;
        view7f0907f4.setOnClickListener(null);
        view7f0907f4 = null;
    }
}
