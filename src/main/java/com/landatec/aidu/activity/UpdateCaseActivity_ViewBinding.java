/*
 * Connects UpdateCaseActivity's annotated fields to the views in its layout, wires its click
 * handler, and undoes both on unbind. The constructor looks up each view by id under a root view
 * and stores it in the activity. Five of those views also get a debouncing click listener that
 * forwards to onViewClicked, and each of the five is kept in a field of its own. unbind clears the
 * activity's view fields, detaches those listeners, and may run only once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class UpdateCaseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private UpdateCaseActivity target;

    /**
     * These five fields keep the clickable views, so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view7f0906b2;

    private View view7f09084c;

    private View view7f0906dd;

    private View view7f090811;

    private View view7f090786;

    public UpdateCaseActivity_ViewBinding(UpdateCaseActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateCaseActivity_ViewBinding(final UpdateCaseActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if a view is missing or of another type, instead of
        // leaving a null field.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        // Clickable views are first found as plain View and then cast, so the error text can name
        // both the field and the handler method.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view7f0906b2 = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, then hands the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tumour_type, "field 'tvTumourType' and method 'onViewClicked'");
        target.tvTumourType = Utils.castView(view, R.id.tv_tumour_type, "field 'tvTumourType'", TextView.class);
        view7f09084c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbFamilyYes = Utils.findRequiredViewAsType(source, R.id.rb_family_yes, "field 'rbFamilyYes'", RadioButton.class);
        target.rbFamilyNo = Utils.findRequiredViewAsType(source, R.id.rb_family_no, "field 'rbFamilyNo'", RadioButton.class);
        target.rgFamily = Utils.findRequiredViewAsType(source, R.id.rg_family, "field 'rgFamily'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_confirmed_time, "field 'tvConfirmedTime' and method 'onViewClicked'");
        target.tvConfirmedTime = Utils.castView(view, R.id.tv_confirmed_time, "field 'tvConfirmedTime'", TextView.class);
        view7f0906dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        view7f090811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f090786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgLinchuang = Utils.findRequiredViewAsType(source, R.id.rg_linchuang, "field 'rgLinchuang'", RadioGroup.class);
        target.rgTreatBody = Utils.findRequiredViewAsType(source, R.id.rg_treat_body, "field 'rgTreatBody'", RadioGroup.class);
        target.rbLinchuangOne = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_one, "field 'rbLinchuangOne'", RadioButton.class);
        target.rbLinchuangTwo = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_two, "field 'rbLinchuangTwo'", RadioButton.class);
        target.rbLinchuangThree = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_three, "field 'rbLinchuangThree'", RadioButton.class);
        target.rbLinchuangFour = Utils.findRequiredViewAsType(source, R.id.rb_linchuang_four, "field 'rbLinchuangFour'", RadioButton.class);
        target.rbBodyNo = Utils.findRequiredViewAsType(source, R.id.rb_body_no, "field 'rbBodyNo'", RadioButton.class);
        target.rbBodyYes = Utils.findRequiredViewAsType(source, R.id.rb_body_yes, "field 'rbBodyYes'", RadioButton.class);
    }

    @Override
    public void unbind() {
        UpdateCaseActivity target = this.target;
        // A second unbind throws instead of passing silently; target is nulled before the fields
        // are cleared, so that check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.toolBar = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rgSex = null;
        target.tvBirthday = null;
        target.tvWeight = null;
        target.tvTumourType = null;
        target.rbFamilyYes = null;
        target.rbFamilyNo = null;
        target.rgFamily = null;
        target.tvConfirmedTime = null;
        target.tvState = null;
        target.tvNext = null;
        target.rgLinchuang = null;
        target.rgTreatBody = null;
        target.rbLinchuangOne = null;
        target.rbLinchuangTwo = null;
        target.rbLinchuangThree = null;
        target.rbLinchuangFour = null;
        target.rbBodyNo = null;
        target.rbBodyYes = null;

        // Each listener is detached before the stored view reference is dropped.
        view7f0906b2.setOnClickListener(null);
        view7f0906b2 = null;
        view7f09084c.setOnClickListener(null);
        view7f09084c = null;
        view7f0906dd.setOnClickListener(null);
        view7f0906dd = null;
        view7f090811.setOnClickListener(null);
        view7f090811 = null;
        view7f090786.setOnClickListener(null);
        view7f090786 = null;
    }
}
