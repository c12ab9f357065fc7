/*
 * Shows imaging examination records, each with a date, hospital name, remarks, a picture grid and
 * a PDF entry, plus edit and delete icons. onBindViewHolder hides each optional section when its
 * data is absent, so a recycled row does not keep a section from an earlier record. Edit opens
 * UpdateImagingExaminationActivity with the record id. Delete hands the row position to the
 * callback given to setDeleteCallBack, which must be set before any delete tap.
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
import com.landatec.aidu.activity.UpdateImagingExaminationActivity;
import com.landatec.aidu.bean.PathologicalListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class ImagingListAdapter extends RecyclerView.Adapter<ImagingListAdapter.ViewHolder> {

    Context context;
    List<PathologicalListBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public ImagingListAdapter(Context context, List<PathologicalListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_discharge_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PathologicalListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.tvTime.setText(dataBean.getTreatment_date());
        // A record with no hospital shows a fixed placeholder text instead of a name.
        if (dataBean.getHospital() != null) {
            holder.tvHospital.setText(dataBean.getHospital().getName());
        } else {
            holder.tvHospital.setText("未选择");
        }

        // Each remark name is followed by a semicolon, so remarks A and B give "A;B;" with a
        // trailing separator. A null or empty list hides the whole note block.
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                stringBuilder.append(dataBean.getRemarks().get(i).getName() + ";");
            }
            holder.tvNote.setText(stringBuilder.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);
        }

        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            // A new four-column GridLayoutManager and OperationListPicAdapter are created on every
            // bind, so the grid shows this record's images even in a recycled row.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }

        // The PDF row needs both a file and a display name, and it is hidden if either is null or
        // empty. Only the name is shown as text.
        if (!TextUtils.isEmpty(dataBean.getPdf()) && !TextUtils.isEmpty(dataBean.getPdf_name())) {
            holder.llPdf.setVisibility(View.VISIBLE);
            holder.tvPdf.setText(dataBean.getPdf_name());
        } else {
            holder.llPdf.setVisibility(View.GONE);
        }

        // The listener captures dataBean, so edit opens the record that was bound to this row.
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The record id goes to the edit screen under the key imagingId. context is cast
                // to Activity, so the adapter needs an Activity context.
                bundle.putInt("imagingId", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpdateImagingExaminationActivity.class, bundle);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound position to the callback; the adapter itself removes nothing
                // from dataList.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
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

    /**
     * Sets the handler for delete taps. Its method is called onItemClick, but in this adapter it
     * fires only from the delete icon.
     */
    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
