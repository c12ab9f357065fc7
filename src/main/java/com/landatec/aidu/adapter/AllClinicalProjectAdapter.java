/*
 * Shows the investigator's recruitment entries from InvestigatorIndexBean in a RecyclerView.
 * onCreateViewHolder inflates one row layout per holder, and the holder caches its two TextViews.
 * onBindViewHolder fills those views from the entry at that position and sets a click listener
 * that carries the entry id forward as the string extra "projectId". The list is read in place
 * rather than copied, so the owner must call the adapter's notify methods after changing it.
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
import com.landatec.aidu.activity.ProjectPeopleStateActivity;
import com.landatec.aidu.bean.InvestigatorIndexBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Trials run by the investigator: title and cancer; a tap opens the trial's patients by state.
 */
public class AllClinicalProjectAdapter extends RecyclerView.Adapter<AllClinicalProjectAdapter.ViewHolder> {

    private Activity context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never indexes into it.
     */
    private List<InvestigatorIndexBean.DataBeanX.RecruitmentBean.DataBean> dataList;

    public AllClinicalProjectAdapter(Activity context, List<InvestigatorIndexBean.DataBeanX.RecruitmentBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_clinical_project_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Kept final so the click listener captures the entry bound now; when a holder is
        // recycled, the next bind installs a fresh listener for its new entry.
        final InvestigatorIndexBean.DataBeanX.RecruitmentBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSub.setText(bean.getCancer());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The numeric id is sent as a string, e.g. id 12 becomes "12", so the receiving
                // screen has to read "projectId" with getString.
                bundle.putString("projectId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, ProjectPeopleStateActivity.class, bundle);
            }
        });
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
