/*
 * Lists the PDF files of a medical record from PDFListBean. Each row shows the file name and its
 * creation text. A tap hands the file's location under "url" to ActivityUtils.jumpToActivity with
 * PDFViewActivity. Holders cache both TextViews, and the list is read in place, so the owner
 * notifies the adapter after changing it.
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

import com.landatec.aidu.R;
import com.landatec.aidu.activity.PDFViewActivity;
import com.landatec.aidu.bean.PDFListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * PDF files of the medical record: name and date; a tap opens the file.
 */
public class CaseFileAdapter extends RecyclerView.Adapter<CaseFileAdapter.ViewHolder> {

    private Activity context;
    /**
     * A null list is accepted and shows zero rows.
     */
    private List<PDFListBean.DataBeanX.DataBean> dataList;

    public CaseFileAdapter(Activity context, List<PDFListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_case_file_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PDFListBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getPdf_name());
        // Shows created_at exactly as the bean holds it, with no reformatting.
        holder.tvSub.setText(bean.getCreated_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The value from getPdf is passed on unchanged, so PDFViewActivity gets exactly
                // the string the server sent.
                bundle.putString("url", bean.getPdf());
                ActivityUtils.jumpToActivity(context, PDFViewActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe row count.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSub;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
        }
    }
}
