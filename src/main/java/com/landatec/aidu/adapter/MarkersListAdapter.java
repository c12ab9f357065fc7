/*
 * Shows a list of tumour-marker test records, one item per record, with its date, the measured
 * markers, a PDF name, remarks and an image grid. The ViewHolder binds its views through
 * ButterKnife when it is created. onBindViewHolder fills them from the record at that position and
 * hides each optional section that is empty, so recycled holders never keep stale sections. The
 * edit icon opens UpDateMarkersActivity with the record id. The delete icon hands the position to
 * the listener registered through setDeleteCallBack, which must be set before a delete tap.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UpDateMarkersActivity;
import com.landatec.aidu.bean.ListMarkersBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class MarkersListAdapter extends RecyclerView.Adapter<MarkersListAdapter.ViewHolder> {
    /**
     * Caller's list, held by reference and indexed directly by position.
     */
    List<ListMarkersBean.DataBeanX.DataBean> dataList;
    Context context;
    /**
     * Delete callback. It is null until setDeleteCallBack is called.
     */
    OnItemClickListener onItemClickListener;

    public MarkersListAdapter(Context context, List<ListMarkersBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the item root keeps its
        // layout params from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_markers_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListMarkersBean.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.tvTime.setText(dataBean.getTreatment_date());
        // Each marker is written in quotes as name, a full-width comma, number, a space and unit.
        // For example, marker A with number 5 and unit U gives "A，5 U".
        if (dataBean.getMarker() != null && dataBean.getMarker().size() > 0) {
            holder.llMarker.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataBean.getMarker().size(); i++) {
                sb.append("\"" + dataBean.getMarker().get(i).getMarker() + "，" +
                        dataBean.getMarker().get(i).getNumber() + " " +
                        dataBean.getMarker().get(i).getUnit() + "\"");
                // A newline goes between entries but not after the last, so two markers give
                // exactly two lines.
                if (i != dataBean.getMarker().size() - 1) {
                    sb.append("\n");
                }
            }
            holder.tvMarkers.setText(sb.toString());
        } else {
            holder.llMarker.setVisibility(View.GONE);
        }

        // Visibility depends only on the PDF file value being non-empty. The text shown comes from
        // getPdf_name.
        if (!TextUtils.isEmpty(dataBean.getPdf())) {
            holder.llPdf.setVisibility(View.VISIBLE);
            holder.tvPdf.setText(dataBean.getPdf_name());
        } else {
            holder.llPdf.setVisibility(View.GONE);
        }

        // Remark names are joined with a semicolon after each, for example "A;B;". The else branch
        // hides the section so a recycled holder does not show a previous record's notes.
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
            // A new four-column grid and image adapter are attached on every bind, replacing
            // whatever a recycled holder showed before.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only the record id is passed to the edit screen, under the key "markersId". The
                // context must be an Activity for this cast.
                bundle.putInt("markersId", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpDateMarkersActivity.class, bundle);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The registered listener performs the
                // actual deletion.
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
     * Item views bound by ButterKnife in the constructor. Every id must exist in
     * item_adapter_markers_detail or the binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_markers)
        TextView tvMarkers;
        @BindView(R.id.ll_marker)
        LinearLayout llMarker;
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
