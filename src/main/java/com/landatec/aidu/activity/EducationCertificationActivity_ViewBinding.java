/*
 * Connects the education certification screen's views to the activity's fields and routes clicks
 * on the proof image and the submit button to one onViewClicked handler. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument constructor,
 * which does all lookups. unbind then clears the fields and detaches both listeners, and it works
 * only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class EducationCertificationActivity_ViewBinding implements Unbinder {
    private EducationCertificationActivity target;

    /**
     * Kept so unbind can remove the proof image's click listener after the activity field is
     * nulled.
     */
    private View view7f090273;
    private View view7f090817;

    public EducationCertificationActivity_ViewBinding(EducationCertificationActivity target) {
        // The activity's content must already be in the decor view, because the required lookups
        // throw when an id is not found there.
        this(target, target.getWindow().getDecorView());
    }

    public EducationCertificationActivity_ViewBinding(final EducationCertificationActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.editSchoolName = Utils.findRequiredViewAsType(source, R.id.edit_school_name, "field 'editSchoolName'", EditText.class);
        target.editEducation = Utils.findRequiredViewAsType(source, R.id.edit_education, "field 'editEducation'", EditText.class);
        // One lookup serves both the field and the listener; the description string only appears
        // in the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.img_education_prove, "field 'imgEducationProve' and method 'onViewClicked'");
        target.imgEducationProve = Utils.castView(view, R.id.img_education_prove, "field 'imgEducationProve'", ImageView.class);
        view7f090273 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090817 = view;
        // Both listeners call the same onViewClicked and pass the tapped view, so the activity
        // tells image and submit apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EducationCertificationActivity target = this.target;
        // Nulling target before clearing marks the binding as spent, so a second unbind call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.editSchoolName = null;
        target.editEducation = null;
        target.imgEducationProve = null;
        target.tvSubmit = null;

        // The anonymous listeners hold the activity, so removing them drops the views' references
        // to it.
        view7f090273.setOnClickListener(null);
        view7f090273 = null;
        view7f090817.setOnClickListener(null);
        view7f090817 = null;
    }
}
