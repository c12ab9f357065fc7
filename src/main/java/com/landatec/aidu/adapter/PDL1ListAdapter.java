/*
 * Binds each PD-L1 record to a card showing the date, a fixed label for the numeric result, the
 * remark names joined with semicolons, a nested four-column grid of pictures through
 * OperationListPicAdapter, and the PDF name. Each optional section is shown or hidden on every
 * bind according to its data, so a recycled card never keeps another record's sections. The edit
 * icon starts UpdatePDL1Activity with the record id, while the delete icon only reports the
 * position through OnItemClickListener and leaves the removal to the owner.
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

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UpdatePDL1Activity;
import com.landatec.aidu.bean.PDL1ListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * PD-L1 test records: date, result, remarks, pictures and PDF; edit opens UpdatePDL1Activity,
 * delete is reported to the caller.
 */
public class PDL1ListAdapter extends RecyclerView.Adapter<PDL1ListAdapter.ViewHolder> {

    private Activity context;
    private List<PDL1ListBean.DataBeanX.DataBean> dataList;
    /**
     * Receives the position of the card whose delete icon was tapped; when it is null, delete taps
     * do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PDL1ListAdapter(Activity context, List<PDL1ListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_pdl1_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PDL1ListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.tvTime.setText(dataBean.getTreatment_date());
        // Result codes 1 to 4 map to positive (between 1% and 50%), strongly positive (50% or
        // more), negative (under 1%) and other; any other value shows "not chosen".
        switch (dataBean.getRes()) {
            case 1:
                holder.tvTest.setText("阳性（1%与50%之间）");
                break;
            case 2:
                holder.tvTest.setText("强阳性（≥50%）");
                break;
            case 3:
                holder.tvTest.setText("阴性（小于1%）");
                break;
            case 4:
                holder.tvTest.setText("其他");
                break;
            default:
                holder.tvTest.setText("未选择");
                break;
        }
        // A null remark list and an empty one both hide the notes row.
        if (dataBean.getRemarks() != null && dataBean.getRemarks().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataBean.getRemarks().size(); i++) {
                // Each name gets a trailing ';', so the remarks A and B show as "A;B;".
                sb.append(dataBean.getRemarks().get(i).getName()).append(";");
            }
            holder.tvNote.setText(sb.toString());
            holder.llNote.setVisibility(View.VISIBLE);
        } else {
            holder.llNote.setVisibility(View.GONE);
        }
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            // Each bind gives the nested grid a new layout manager and a new picture adapter built
            // on this record's own image list, four columns wide.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }
        // The PDF row needs both the file and its display name; if either one is null or empty,
        // the row is hidden.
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
                // The edit screen is given only the id, under the key PDL1Id.
                bundle.putInt("PDL1Id", dataBean.getId());
                ActivityUtils.jumpToActivity(context, UpdatePDL1Activity.class, bundle);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured when this card was bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTest;
        RecyclerView mRecyclerviewPic;
        LinearLayout llPic;
        TextView tvNote;
        LinearLayout llNote;
        TextView tvPdf;
        LinearLayout llPdf;
        ImageView imgDelete;
        ImageView imgEdit;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTest = itemView.findViewById(R.id.tv_test);
            mRecyclerviewPic = itemView.findViewById(R.id.mRecyclerview_pic);
            llPic = itemView.findViewById(R.id.ll_pic);
            tvNote = itemView.findViewById(R.id.tv_note);
            llNote = itemView.findViewById(R.id.ll_note);
            tvPdf = itemView.findViewById(R.id.tv_pdf);
            llPdf = itemView.findViewById(R.id.ll_pdf);
            imgDelete = itemView.findViewById(R.id.img_delete);
            imgEdit = itemView.findViewById(R.id.img_edit);
        }
    }
}
