/*
 * Lists departments from ChooseOfficeBean. Each row shows the department name. A tap wraps that
 * department's children in an OfficeChildBean and hands it to ActivityUtils.jumpToActivity with
 * ChooseCancerTypeActivity under "CancerListBean". The holder caches the name view and the divider
 * view. The list is kept by reference, so the owner notifies the adapter after changing it.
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
import com.landatec.aidu.activity.ChooseCancerTypeActivity;
import com.landatec.aidu.bean.ChooseOfficeBean;
import com.landatec.aidu.bean.OfficeChildBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Departments; a tap opens the cancer types of that department.
 */
public class ChooseOfficeAdapter extends RecyclerView.Adapter<ChooseOfficeAdapter.ViewHolder> {

    private Activity context;
    /**
     * May be null; getItemCount then shows nothing.
     */
    private List<ChooseOfficeBean.DataBean> dataList;

    public ChooseOfficeAdapter(Activity context, List<ChooseOfficeBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_office_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ChooseOfficeBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // putSerializable requires OfficeChildBean to be Serializable. The receiving
                // screen has to read the same "CancerListBean" key and cast the value back.
                bundle.putSerializable("CancerListBean", new OfficeChildBean(bean.getChildren()));
                ActivityUtils.jumpToActivity(context, ChooseCancerTypeActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.line);
        }
    }
}
