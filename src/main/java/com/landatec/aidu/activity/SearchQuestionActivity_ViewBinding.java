/*
 * Connects SearchQuestionActivity's back button, search field and toolbar to views in a layout,
 * and clears them in unbind. Each view is found by ID and checked against its field's type. The
 * back view also gets a click listener that calls onViewClicked. unbind is one-shot and nulls
 * every bound field.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchQuestionActivity_ViewBinding implements Unbinder {
    private SearchQuestionActivity target;

    /**
     * Keeps the back view so that unbind can remove its click listener.
     */
    private View view2131296412;

    @UiThread
    public SearchQuestionActivity_ViewBinding(SearchQuestionActivity target) {
        // The activity's window decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchQuestionActivity_ViewBinding(final SearchQuestionActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and method if the back view is missing or is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296412 = view;
        // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchQuestionActivity target = this.target;
        // A second unbind call throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvSearch = null;
        target.toolBar = null;

        view2131296412.setOnClickListener(null);
        view2131296412 = null;
    }
}
