/*
 * Shows records in a RecyclerView, one row per list element, with a date, a cancer type name,
 * remarks, an image grid and a PDF name. Each optional section is hidden when its data is absent.
 * The edit icon opens UpdateTMBActivity with the record id. The delete icon only reports the row
 * position to the callback set through setDeleteCallBack, so removing the entry is up to that
 * callback.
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
import com.landatec.aidu.activity.UpdateTMBActivity;
import com.landatec.aidu.bean.PathologicalListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class TMBListAdapter extends RecyclerView.Adapter<TMBListAdapter.ViewHolder> {
    Context context;
    List<PathologicalListBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public TMBListAdapter(Context context, List<PathologicalListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_tmb_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final PathologicalListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.tvTime.setText(dataBean.getTreatment_date());

        // A null or empty cancer type name shows the fixed placeholder label instead.
        if (!TextUtils.isEmpty(dataBean.getCancer_type_name()))
            holder.tvPathological.setText(dataBean.getCancer_type_name());
        else
            holder.tvPathological.setText("未选择");

        // Each remark name is followed by a semicolon, so names A and B give "A;B;".
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                sb.append(dataBean.getRemarks().get(i).getName() + ";");
            }

            holder.tvNote.setText(sb.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);
        }

        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            // A new 4-column grid manager and a new nested adapter are created on every bind, so a
            // recycled row shows only this record's images.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }

        // The PDF row shows only when both the file value and its display name are non-empty.
        if (!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name())) {
            holder.llPdf.setVisibility(View.VISIBLE);
            holder.tvPdf.setText(dataBean.getPdf_name());
        } else {
            holder.llPdf.setVisibility(View.GONE);
        }

        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("tmbId", dataBean.getId());
                // The context is cast to Activity here, so the adapter must be created with an
                // Activity.
                ActivityUtils.jumpToActivity((Activity) context, UpdateTMBActivity.class, bundle);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is left to the callback, which receives the position captured at bind
                // time and must be set before the icon is tapped.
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

    /**
     * ButterKnife.bind in the constructor fills these fields from the matching ids in
     * item_adapter_tmb_list.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pathological)
        TextView tvPathological;
        @BindView(R.id.tv_pathological_title)
        TextView tvPathologicalTitle;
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
