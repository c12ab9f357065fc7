/*
 * Binds DisclaimerDialog's tv_know view to its field and routes its clicks to onViewClicked.
 * unbind reverses both, removing the click listener and clearing the references.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class DisclaimerDialog_ViewBinding implements Unbinder {
    private DisclaimerDialog target;

    private View tvKnowClickView;

    public DisclaimerDialog_ViewBinding(DisclaimerDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public DisclaimerDialog_ViewBinding(final DisclaimerDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
        target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
        tvKnowClickView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so dismiss is not triggered
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DisclaimerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKnow = null;

        // Removes the listener so the view no longer holds a path back into the dialog.
        tvKnowClickView.setOnClickListener(null);
        tvKnowClickView = null;
    }
}
