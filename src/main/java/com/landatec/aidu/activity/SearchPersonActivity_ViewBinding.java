/*
 * Connects SearchPersonActivity's back button, search field and result list to views in a layout,
 * and clears them again in unbind. Each view is looked up by ID and cast to its field's type. The
 * back button is wired to onViewClicked. unbind may run only once, after which the fields are
 * null.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SearchPersonActivity_ViewBinding implements Unbinder {
    private SearchPersonActivity target;

    /**
     * Keeps the back view so that unbind can remove the click listener it was given.
     */
    private View view2131296835;

    @UiThread
    public SearchPersonActivity_ViewBinding(SearchPersonActivity target) {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPersonActivity_ViewBinding(final SearchPersonActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method, if img_back is missing or is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131296835 = view;
        // The debouncing listener filters rapid repeat taps before it calls finish through
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPersonActivity target = this.target;
        // Guards against a second unbind, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvSearch = null;
        target.mRecyclerview = null;

        view2131296835.setOnClickListener(null);
        view2131296835 = null;
    }
}
