/*
 * Binds the close image and the go-look text of a SubmitMediniceSuccessActivity and routes clicks
 * on either one to its onViewClicked. Each view is found, cast to its field's type, kept in a
 * private field and given a DebouncingOnClickListener. unbind reverses this: it nulls the
 * activity's fields, detaches both listeners and drops the kept views. It throws if run a second
 * time.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SubmitMediniceSuccessActivity_ViewBinding implements Unbinder {
    private SubmitMediniceSuccessActivity target;

    /**
     * The view is kept here so unbind can still remove its listener after the activity's field has
     * been cleared.
     */
    private View view2131296859;
    private View view2131298083;

    @UiThread
    public SubmitMediniceSuccessActivity_ViewBinding(SubmitMediniceSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitMediniceSuccessActivity_ViewBinding(final SubmitMediniceSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Finding and casting are separate steps. The lookup error names both the field and the
        // click method, and the cast checks the type on its own.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view2131296859 = view;
        // The debouncing listener filters out rapid repeat taps. It forwards the tapped view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_look, "field 'tvGoLook' and method 'onViewClicked'");
        target.tvGoLook = Utils.castView(view, R.id.tv_go_look, "field 'tvGoLook'", TextView.class);
        view2131298083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitMediniceSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After target is set to null, a repeated unbind fails at the null check above.
        this.target = null;

        target.imgClose = null;
        target.tvGoLook = null;

        // The listeners are detached so these views no longer call back into the released
        // activity.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131298083.setOnClickListener(null);
        view2131298083 = null;
    }
}
