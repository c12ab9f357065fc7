/*
 * Shows neoplasm staging records in a RecyclerView, one row per element of the caller's list. Each
 * row shows the date, the body position, the combined TNM stage, the remarks and an image grid.
 * onBindViewHolder reads one record and switches each optional section between VISIBLE and GONE in
 * both branches, because reused holders would otherwise keep an earlier row's state. The edit icon
 * opens UpdateNeoplasmStagingActivity with the record id. The delete icon only passes the row
 * position to the listener given to setDeleteCallBack, and that listener does the removal. The
 * adapter keeps the caller's list reference rather than a copy of its own.
 */
package com.landatec.aidu.adapter;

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
import com.landatec.aidu.activity.UpdateNeoplasmStagingActivity;
import com.landatec.aidu.bean.NeoplasmListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class NeoplasmListAdapter extends RecyclerView.Adapter<NeoplasmListAdapter.ViewHolder> {

    /**
     * Must be an Activity, because the edit click casts it to one.
     */
    Context context;

    List<NeoplasmListBean.DataBeanX.DataBean> dataList;

    /**
     * Must be set through setDeleteCallBack before any delete icon is tapped, because the click
     * calls it without a null check.
     */
    OnItemClickListener onItemClickListener;

    public NeoplasmListAdapter(Context context, List<NeoplasmListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public NeoplasmListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_neoplasm_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NeoplasmListAdapter.ViewHolder holder, final int position) {
        final NeoplasmListBean.DataBeanX.DataBean dataBean = dataList.get(position);


        holder.tvTime.setText(dataBean.getTreatment_date());

        // Joins the T, N and M stages with no separator and skips empty ones. For example, T2 with
        // an empty N and M1 gives T2M1. If all three are empty, the TNM row is hidden.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(dataBean.getT_stage())) {
            stringBuilder.append(dataBean.getT_stage());
        }
        if (!TextUtils.isEmpty(dataBean.getN_stage())) {
            stringBuilder.append(dataBean.getN_stage());
        }
        if (!TextUtils.isEmpty(dataBean.getM_stage())) {
            stringBuilder.append(dataBean.getM_stage());
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            holder.ll_tnm.setVisibility(View.VISIBLE);
            holder.tvTNM.setText(stringBuilder.toString());
        } else {
            holder.ll_tnm.setVisibility(View.GONE);
        }

        // Each remark name is followed by a semicolon, so the remarks A and B show as A;B; with a
        // trailing separator.
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            stringBuilder = new StringBuilder();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                stringBuilder.append(dataBean.getRemarks().get(i).getName() + ";");
            }
            holder.tvNote.setText(stringBuilder.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);
        }

        // Each bind sets a fresh four-column grid and a new OperationListPicAdapter for this
        // record's images. This replaces whatever a recycled holder carried.
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }

        // A null or empty position name shows the fixed placeholder text instead.
        if (!TextUtils.isEmpty(dataBean.getPosition_name())) {
            holder.tv_position.setText(dataBean.getPosition_name());
        } else {

            holder.tv_position.setText("未选择");
        }
        //编辑病理分期
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("NeoplasmId", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpdateNeoplasmStagingActivity.class, bundle);
            }
        });

        //删除病理分期
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Replaces any earlier listener. Only the delete icon calls it.
     */
    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Row views that ButterKnife.bind fills in the constructor through
     * NeoplasmListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tv_position;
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
        @BindView(R.id.tv_tnm)
        TextView tvTNM;
        @BindView(R.id.ll_tnm)
        LinearLayout ll_tnm;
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
