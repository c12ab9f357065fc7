package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.TherapeuticScheduleListBean;

import java.util.List;

/**
 * Treatments still running: kind with a "结束治疗" button that is reported to the caller (which asks
 * for the end date).
 */
public class UnfinishedSchemeAdapter extends RecyclerView.Adapter<UnfinishedSchemeAdapter.ViewHolder> {

    private Activity context;
    private List<TherapeuticScheduleListBean.DataBean> dataList;
    private OnItemClickListener onFinishListener;

    public void setOnFinishListener(OnItemClickListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public UnfinishedSchemeAdapter(Activity context, List<TherapeuticScheduleListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unfinished_scheme_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TherapeuticScheduleListBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(ScheduleLabelAdapter.typeName(bean.getSource_type()));
        holder.tvFinish.setText("结束治疗");
        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishListener != null) {
                    onFinishListener.onItemClick(holder.getAdapterPosition());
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
        TextView tvFinish;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvFinish = itemView.findViewById(R.id.tv_finish);
        }
    }
}
