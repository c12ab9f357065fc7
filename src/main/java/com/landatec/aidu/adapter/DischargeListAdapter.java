/*
 * Shows discharge records, one row per item of the list passed in, with date, hospital, notes, a
 * picture grid and a PDF name. The adapter keeps that list and reads it by position on each bind.
 * The edit icon opens UpdateDischargeRecordActivity with the record id. The delete icon only
 * reports the row's position to the callback given to setDeleteCallBack.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UpdateDischargeRecordActivity;
import com.landatec.aidu.bean.PathologicalListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class DischargeListAdapter extends RecyclerView.Adapter<DischargeListAdapter.ViewHolder> {
    Context context;
    /**
     * Stored as given, so changes the caller makes to this list show up after the adapter is
     * notified.
     */
    List<PathologicalListBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public DischargeListAdapter(Context context, List<PathologicalListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DischargeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_discharge_list, parent, false);
        return new DischargeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DischargeListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PathologicalListBean.DataBeanX.DataBean dataBean = dataList.get(position);

        holder.tvTime.setText(dataBean.getTreatment_date());

        // Each optional section below sets its visibility in both branches because holders are
        // recycled. Dropping an else would leave a section from an earlier row visible on a row
        // without that data.
        if (dataBean.getHospital() != null) {
            holder.tvHospital.setText(dataBean.getHospital().getName());
        } else {
            // A missing hospital shows a fixed placeholder text instead of an empty field.
            holder.tvHospital.setText("未选择");
        }
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            StringBuilder name = new StringBuilder();
            // Each remark name is followed by a semicolon, so remarks named A and B show as A;B;
            // with a trailing separator.
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                name.append(dataBean.getRemarks().get(i).getName() + ";");
            }
            holder.tvNote.setText(name.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);
        }
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            // A new four-column GridLayoutManager and OperationListPicAdapter are created on every
            // bind for this row's images.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }
        // The PDF row appears only when both the PDF value and its display name are non-empty; if
        // either is empty, the row is hidden.
        if (!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name())) {
            holder.llPdf.setVisibility(View.VISIBLE);
            holder.tvPdf.setText(dataBean.getPdf_name());
        } else {
            holder.llPdf.setVisibility(View.GONE);
        }

        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("dischargeId", dataBean.getId());
                // The context is cast to Activity, so this adapter must be built with an Activity
                // context.
                ActivityUtils.jumpToActivity((Activity) context, UpdateDischargeRecordActivity.class, bundle);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete only passes the bound position on. setDeleteCallBack must be called
                // before the icon is tapped, since onItemClickListener starts out null.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.mRecyclerview_pic)
        RecyclerView mRecyclerviewPic;
        @BindView(R.id.ll_pic)
        LinearLayout llPic;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.ll_note)
        LinearLayout llNote;
        @BindView(R.id.ll_detail_msg)
        LinearLayout llDetailMsg;
        @BindView(R.id.tv_pdf)
        TextView tvPdf;
        @BindView(R.id.ll_pdf)
        LinearLayout llPdf;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.img_edit)
        ImageView imgEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
