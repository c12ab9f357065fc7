/*
 * Connects AuthenticationCenterActivity's fields to views found by id under a root view: a
 * toolbar, two recycler views, a pager container, a bottom bar and text views. Only the
 * certificate view gets a click listener, which calls the activity's no-argument onViewClicked.
 * unbind clears every field and that listener, and it throws if called twice.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class AuthenticationCenterActivity_ViewBinding implements Unbinder {
    private AuthenticationCenterActivity target;

    /**
     * Kept only so unbind can remove the click listener from the certificate view.
     */
    private View tvCertificateView;

    public AuthenticationCenterActivity_ViewBinding(AuthenticationCenterActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AuthenticationCenterActivity_ViewBinding(final AuthenticationCenterActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws here with the field named in the message, so the
        // layout must contain all nine ids.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recyclerViewMsg = Utils.findRequiredViewAsType(source, R.id.recyclerView_msg, "field 'recyclerViewMsg'", RecyclerView.class);
        target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'viewPagerContainer'", RelativeLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
        target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        tvCertificateView = view;
        // Debounced, so further clicks are ignored until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationCenterActivity target = this.target;
        // target serves as the bound flag and is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.recyclerViewMsg = null;
        target.viewPagerContainer = null;
        target.mRecyclerview = null;
        target.tvCertificate = null;
        target.tvRefuse = null;
        target.llBottom = null;
        target.tvTitle = null;
        target.tvDes = null;

        // Detaching the listener drops the listener's hold on the activity.
        tvCertificateView.setOnClickListener(null);
        tvCertificateView = null;
    }
}
