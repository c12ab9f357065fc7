/*
 * Binds each record's value and date strings. The edit button rebuilds the record as a one-item
 * ReferenceOptionBean list, serializes it with Gson, and opens CustomAnalysisActivity with the
 * remark, time, record id and isUpdate set to true. The delete button only hands a row index to
 * deleteListener; removing the record and refreshing the list are left to that listener.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.CustomAnalysisActivity;
import com.landatec.aidu.bean.CustomAnalysisRecordBean;
import com.landatec.aidu.bean.ReferenceOptionBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recorded values of one custom indicator: value and date; "编辑" opens the record in
 * CustomAnalysisActivity (as TumorSizeRecordAdapter does for tumour sizes), "删除" is reported to
 * the caller.
 */
public class CustomanalysisRecordAdapter extends RecyclerView.Adapter<CustomanalysisRecordAdapter.ViewHolder> {

    private Activity context;
    private List<CustomAnalysisRecordBean.DataBean.DataBean2> dataList;
    /**
     * With no listener set, delete taps do nothing.
     */
    private OnItemClickListener deleteListener;

    public void setDeleteListener(OnItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public CustomanalysisRecordAdapter(Activity context, List<CustomAnalysisRecordBean.DataBean.DataBean2> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customanalysis_record_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CustomAnalysisRecordBean.DataBean.DataBean2 bean = dataList.get(position);
        holder.tvTitle.setText(bean.getValue());
        holder.tvSub.setText(bean.getTreatment_date());
        holder.tvEdit.setText("编辑");
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record as the one-item list CustomAnalysisActivity edits, sent as JSON.
                ReferenceOptionBean.DataBean.DataBean2 item = new ReferenceOptionBean.DataBean.DataBean2();
                // The indicator's target id and name become the option's id and name.
                item.setId(bean.getTarget_id());
                item.setName(bean.getTarget());
                // The value string is parsed as a float and cast to int, which drops the fraction
                // toward zero: "12.7" becomes 12 and "-3.9" becomes -3. Text that is not a number
                // throws NumberFormatException, and the screen does not open.
                item.setValue((int) Float.parseFloat(bean.getValue()));
                item.setDefault_units(bean.getUnit());
                List<ReferenceOptionBean.DataBean.DataBean2> editList = new ArrayList<>();
                editList.add(item);
                Bundle bundle = new Bundle();
                bundle.putString("remark", bean.getRemark());
                bundle.putString("time", bean.getTreatment_date());
                // Gson turns the list into a JSON array string so it can travel in the Bundle. The
                // receiver has to parse it back into the same element type.
                bundle.putString("list", new Gson().toJson(editList));
                // This adapter always sends isUpdate as true, together with the id of the record
                // being edited.
                bundle.putBoolean("isUpdate", true);
                bundle.putString("recordId", bean.getId());
                ActivityUtils.jumpToActivity(context, CustomAnalysisActivity.class, bundle);
            }
        });
        holder.tvDelete.setText("删除");
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The listener receives the index this row had when it was bound.
                    deleteListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSub;
        TextView tvEdit;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
