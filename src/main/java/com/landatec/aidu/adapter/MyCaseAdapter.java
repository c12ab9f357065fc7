package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.MyCaseBean;

import java.util.List;

/**
 * Entries of the medical record history: kind and date.
 */
public class MyCaseAdapter extends RecyclerView.Adapter<MyCaseAdapter.ViewHolder> {

    private Activity context;
    private List<MyCaseBean.DataBeanX.HistoriesBean.DataBean> dataList;

    public MyCaseAdapter(Activity context, List<MyCaseBean.DataBeanX.HistoriesBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_case_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MyCaseBean.DataBeanX.HistoriesBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(ScheduleLabelAdapter.typeName(bean.getSource_type()));
        holder.tvSub.setText(bean.getTreatment_date());
    }

    @Override
    public int getItemCount() {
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
