/*
 * Connects a SymptomDescriptionActivity's seven view fields to views under a root view, and wires
 * the case row and the next button to its onViewClicked. Plain fields are looked up with
 * findRequiredView or findRequiredViewAsType. The two clickable views are found, cast, kept in
 * private fields and given debouncing listeners. unbind nulls all seven fields, detaches both
 * listeners and releases the kept views; it throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class SymptomDescriptionActivity_ViewBinding implements Unbinder {
    private SymptomDescriptionActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View view2131297628;
    private View view2131298182;

    @UiThread
    public SymptomDescriptionActivity_ViewBinding(SymptomDescriptionActivity target) {
        // The whole window is searched, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SymptomDescriptionActivity_ViewBinding(final SymptomDescriptionActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // line is held as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        // Finding and casting are separate so the error message can name both the field and
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_case, "field 'rlCase' and method 'onViewClicked'");
        target.rlCase = Utils.castView(view, R.id.rl_case, "field 'rlCase'", RelativeLayout.class);
        view2131297628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editDescript = Utils.findRequiredViewAsType(source, R.id.edit_descript, "field 'editDescript'", EditText.class);
        target.tvFontNum = Utils.findRequiredViewAsType(source, R.id.tv_font_num, "field 'tvFontNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131298182 = view;
        // Each click passes the tapped view itself, which lets onViewClicked tell the case row and
        // the next button apart by id.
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
        SymptomDescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes a repeated unbind fail at the null check above,
        // instead of touching fields that are already cleared.
        this.target = null;

        target.toolBar = null;
        target.line = null;
        target.llProgress = null;
        target.rlCase = null;
        target.editDescript = null;
        target.tvFontNum = null;
        target.tvNext = null;

        // The listeners are removed after the fields are nulled. That is possible only because
        // these views are also held in their own fields here.
        view2131297628.setOnClickListener(null);
        view2131297628 = null;
        view2131298182.setOnClickListener(null);
        view2131298182 = null;
    }
}
