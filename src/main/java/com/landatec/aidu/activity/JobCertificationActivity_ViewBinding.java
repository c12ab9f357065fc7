/*
 * Wires JobCertificationActivity's layout views into its fields and routes taps on the submit text
 * and the proof image to its onViewClicked. unbind clears the fields and removes both click
 * listeners.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class JobCertificationActivity_ViewBinding implements Unbinder {
    private JobCertificationActivity target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View tvSubmitView;
    private View imgJobProveView;

    @UiThread
    public JobCertificationActivity_ViewBinding(JobCertificationActivity target) {
        // Without a given source, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobCertificationActivity_ViewBinding(final JobCertificationActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view has
        // another type; the quoted text names the field and method in those errors.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // A debouncing listener, so a burst of quick taps delivers a single call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_job_prove, "field 'imgJobProve' and method 'onViewClicked'");
        target.imgJobProve = Utils.castView(view, R.id.img_job_prove, "field 'imgJobProve'", ImageView.class);
        imgJobProveView = view;
        // Same routing as submit; onViewClicked tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.radioGene = Utils.findRequiredViewAsType(source, R.id.radio_gene, "field 'radioGene'", RadioButton.class);
        target.radioClinic = Utils.findRequiredViewAsType(source, R.id.radio_clinic, "field 'radioClinic'", RadioButton.class);
        target.radioElse = Utils.findRequiredViewAsType(source, R.id.radio_else, "field 'radioElse'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mEdittext = Utils.findRequiredViewAsType(source, R.id.mEdittext, "field 'mEdittext'", EditText.class);
        target.llElse = Utils.findRequiredViewAsType(source, R.id.ll_else, "field 'llElse'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JobCertificationActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvSubmit = null;
        target.editCompany = null;
        target.imgJobProve = null;
        target.radioGene = null;
        target.radioClinic = null;
        target.radioElse = null;
        target.mRadioGroup = null;
        target.mEdittext = null;
        target.llElse = null;

        // Removing the listeners drops their hold on the activity, which they capture as target.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        imgJobProveView.setOnClickListener(null);
        imgJobProveView = null;
    }
}
