/*
 * Finds the back image in the activity's view tree, stores it in imgBack and sends its clicks to
 * the activity's no-argument onViewClicked. unbind reverses both steps and may be called only
 * once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class ExchangeGoodsSuccessActivity_ViewBinding implements Unbinder {
    private ExchangeGoodsSuccessActivity target;

    private View view7f090243;

    public ExchangeGoodsSuccessActivity_ViewBinding(ExchangeGoodsSuccessActivity target) {
        // Searches from the decor view, so the layout must already be set or the required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeGoodsSuccessActivity_ViewBinding(final ExchangeGoodsSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no argument, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeGoodsSuccessActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;

        // Detaching the listener drops the captured reference to the activity held by the view.
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
    }
}
