/*
 * Connects SearchGroupMemberActivity's annotated fields and its cancel click to views in a layout,
 * and undoes that connection in unbind. The constructor looks up each view by ID and assigns it to
 * the activity. unbind must be called at most once, after which the activity's view fields are
 * null.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchGroupMemberActivity_ViewBinding implements Unbinder {
    private SearchGroupMemberActivity target;

    /**
     * Keeps the cancel view so that unbind can remove the click listener it was given.
     */
    private View view2131297981;

    @UiThread
    public SearchGroupMemberActivity_ViewBinding(SearchGroupMemberActivity target) {
        // With no source view given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGroupMemberActivity_ViewBinding(final SearchGroupMemberActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field in its message, if the ID is missing from the
        // layout or the view has the wrong type.
        target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131297981 = view;
        // The debouncing listener ignores repeat taps that come close together before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGroupMemberActivity target = this.target;
        // A second unbind call throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdittext = null;
        target.tvCancel = null;
        target.mRecyclerview = null;
        target.tvNone = null;

        view2131297981.setOnClickListener(null);
        view2131297981 = null;
    }
}
