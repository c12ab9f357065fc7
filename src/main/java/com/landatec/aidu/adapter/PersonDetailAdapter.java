/*
 * Shows PersonTimebean groups, each as a date header above a vertical nested list that
 * PersonDetailChildAdapter builds from the group's own data list. The camera callback is stored
 * here and handed to every child adapter at bind time, which is why setting it refreshes all rows,
 * just as replacing the data does. The outer adapter handles no clicks itself.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.bean.PersonTimebean;

import java.util.List;

/**
 * Posts of a user grouped by day: the date, then the posts of that day (PersonDetailChildAdapter,
 * whose camera cell calls the camera callback).
 */
public class PersonDetailAdapter extends RecyclerView.Adapter<PersonDetailAdapter.ViewHolder> {

    private Activity context;
    private List<PersonTimebean> dataList;
    private PersonalDetailActivity.CameraClickCallback cameraClickCallback;

    /**
     * Replaces the list reference and rebinds every group from the new list.
     */
    public void setData(List<PersonTimebean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Child adapters that are already bound still hold the old callback, so a full refresh
     * rebuilds them with the new one.
     */
    public void setCameraCallback(PersonalDetailActivity.CameraClickCallback cameraClickCallback) {
        this.cameraClickCallback = cameraClickCallback;
        notifyDataSetChanged();
    }

    public PersonDetailAdapter(Activity context, List<PersonTimebean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PersonTimebean bean = dataList.get(position);
        holder.tvTime.setText(bean.getTime());
        // Each bind gives the nested list a new layout manager and child adapter for this day's
        // items, so a recycled row cannot show another day's posts.
        holder.mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        PersonDetailChildAdapter adapter = new PersonDetailChildAdapter(context, bean.getDataList());
        // This can pass null if setCameraCallback has not been called yet.
        adapter.setCameraClick(cameraClickCallback);
        holder.mRecyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        RecyclerView mRecyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            mRecyclerview = itemView.findViewById(R.id.mRecyclerview);
        }
    }
}
