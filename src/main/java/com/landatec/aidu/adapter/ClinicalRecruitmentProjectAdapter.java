/*
 * Lists recruitment projects one row per entry and cycles three title backgrounds by position.
 * Each row puts the project's scope and cancer into the custom tag title view and shows its
 * medicine and people limit. A tap first reports an analytics event carrying the project id, then
 * opens ClinicalProjectDetailActivity with that id and an isInvestigator value of 2 in a Bundle.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.ClinicalProjectDetailActivity;
import com.landatec.aidu.bean.ClinicalListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.weight.ClinicalTagTextView;

import java.util.ArrayList;
import java.util.List;

public class ClinicalRecruitmentProjectAdapter extends RecyclerView.Adapter<ClinicalRecruitmentProjectAdapter.ViewHolder> {
    Context context;
    List<ClinicalListBean.DataBeanXX.RecruitmentBean.DataBeanX> dataList;

    public ClinicalRecruitmentProjectAdapter(Context context, List<ClinicalListBean.DataBeanXX.RecruitmentBean.DataBeanX> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ClinicalRecruitmentProjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_clinical_recruitment, parent, false);
        return new ClinicalRecruitmentProjectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClinicalRecruitmentProjectAdapter.ViewHolder holder, final int position) {
        // Positions 0, 3 and 6 take the first background, 1, 4 and 7 the second, and 2, 5 and 8
        // the third. Adapter positions are never negative, so one branch always applies.
        if (position % 3 == 0) {
            holder.rlTitle.setBackgroundResource(R.mipmap.bg_clinical_title_one);
        } else if (position % 3 == 1) {
            holder.rlTitle.setBackgroundResource(R.mipmap.bg_clinical_title_two);
        } else if (position % 3 == 2) {
            holder.rlTitle.setBackgroundResource(R.mipmap.bg_clinical_title_three);
        }
        // The cancer name becomes the single tag in a fresh list, which is passed with the scope
        // as content.
        List<String> list = new ArrayList<>();
        list.add(dataList.get(position).getCancer());
        holder.tvTitle.setContentAndTag(dataList.get(position).getScope(), list, 1);
        holder.tvMedicine.setText(dataList.get(position).getMedicine());
        // String.valueOf turns the limit into text, because setText with an int argument would
        // look up a string resource instead.
        holder.tvPeopleNum.setText(String.valueOf(dataList.get(position).getLimit_people()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported before navigation, with the project id as its attr value.
                DataStatisticsUtils.reportEvent(context, "e_recruiting_module_select_item", "attr", String.valueOf(dataList.get(position).getId()));
                Bundle bundle = new Bundle();
                bundle.putString("projectId", String.valueOf(dataList.get(position).getId()));
                bundle.putInt("isInvestigator", 2);
                // The context is cast to Activity, so the adapter must be created with one.
                ActivityUtils.jumpToActivity((Activity) context, ClinicalProjectDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per project, so an empty list shows no rows.
        return dataList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        ClinicalTagTextView tvTitle;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_medicine)
        TextView tvMedicine;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
