/*
 * Binds the discharge-record editing screen's views to UpdateDischargeRecordActivity through the
 * ButterKnife Unbinder contract. The constructor finds each view by id in a root view and stores
 * it in the activity's fields. It attaches a debouncing click listener to five views, and every
 * listener routes to the activity's single onViewClicked method. unbind later clears those fields
 * and listeners, and it may run only once per binding.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class UpdateDischargeRecordActivity_ViewBinding implements Unbinder {
    private UpdateDischargeRecordActivity target;
    /**
     * These holders keep each clickable view so unbind can detach its listener. rlNoteView has no
     * matching activity field.
     */
    private View rlDateView;
    private View rlHospitalView;
    private View rlPdfView;
    private View tvSaveView;
    private View rlNoteView;

    public UpdateDischargeRecordActivity_ViewBinding(UpdateDischargeRecordActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDischargeRecordActivity_ViewBinding(final UpdateDischargeRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The view is found first and cast separately because the same instance serves both as the
        // field value and as the listener holder.
        View view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
        target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
        rlDateView = view;
        // All five listeners call the same onViewClicked, so that method must tell the sources
        // apart by the clicked view. Debouncing suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
        target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
        rlHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
        target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
        rlPdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_note is bound only for its click, so unbind clears its listener but no activity
        // field.
        view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
        rlNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDischargeRecordActivity target = this.target;
        // A second unbind throws, because target was already cleared to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvDate = null;
        target.rlDate = null;
        target.tvHospital = null;
        target.rlHospital = null;
        target.mRecyclerviewPic = null;
        target.tvNote = null;
        target.tvPdf = null;
        target.rlPdf = null;
        target.tvSave = null;

        // Removing the listeners drops the views' references to the anonymous classes that capture
        // the activity.
        rlDateView.setOnClickListener(null);
        rlDateView = null;
        rlHospitalView.setOnClickListener(null);
        rlHospitalView = null;
        rlPdfView.setOnClickListener(null);
        rlPdfView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        rlNoteView.setOnClickListener(null);
        rlNoteView = null;
    }
}
