/*
 * Shows a list of MSI test records, one item per record, with its date, a result label, remarks,
 * an image grid and a PDF name. onCreateViewHolder inflates the item layout and the ViewHolder
 * fills its fields through ButterKnife. onBindViewHolder then loads them from the record at that
 * position and hides each optional section that has no data. The edit icon opens UpdateMSIActivity
 * with the record id. The delete icon reports the position to the listener passed to
 * setDeleteCallBack, which has to be registered before any delete tap can be handled.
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
import com.landatec.aidu.activity.UpdateMSIActivity;
import com.landatec.aidu.bean.PDL1ListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class MSIListAdapter extends RecyclerView.Adapter<MSIListAdapter.ViewHolder> {
    /**
     * Backing list, read by index. The adapter holds the caller's list reference, so later changes
     * to that list are only shown once the caller notifies the adapter.
     */
    List<PDL1ListBean.DataBeanX.DataBean> dataList;
    Context context;
    /**
     * Receives delete clicks. It stays null until setDeleteCallBack is called.
     */
    OnItemClickListener onItemClickListener;

    public MSIListAdapter(Context context, List<PDL1ListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_pdl1_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PDL1ListBean.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.tvTime.setText(dataBean.getTreatment_date());
        // res codes 1 to 4 each map to a fixed result label. Any other value, for example 0 or 5,
        // falls through to the default label.
        switch (dataBean.getRes()) {
            case 1:
                holder.tvTest.setText("MSS稳定型");
                break;
            case 2:
                holder.tvTest.setText("MSI-L低频型");
                break;
            case 3:
                holder.tvTest.setText("MSI-H高频型");
                break;
            case 4:
                holder.tvTest.setText("其他");
                break;
            default:
                holder.tvTest.setText("未选择");
                break;
        }
        // Each remark name is followed by a semicolon, so names A and B show as "A;B;". The else
        // branch has to hide the section, because a recycled holder may still show it from an
        // earlier record.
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
            // A new four-column grid and a new image adapter are set on every bind, so a recycled
            // holder does not keep the previous record's images.
            holder.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerviewPic.setAdapter(new OperationListPicAdapter(context, dataBean.getImages()));
            holder.llPic.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.GONE);
        }

        // The PDF row appears only when both the file value and its display name are non-empty.
        // TextUtils.isEmpty treats null as empty.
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
                // The edit screen receives only the record id, under the key "MSIId". The cast
                // requires the adapter's context to be an Activity.
                bundle.putInt("MSIId", dataBean.getId());
                ActivityUtils.jumpToActivity((Activity) context, UpdateMSIActivity.class, bundle);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this item was bound to the delete callback.
                // The listener decides what deleting does.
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
        @BindView(R.id.tv_test)
        TextView tvTest;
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
