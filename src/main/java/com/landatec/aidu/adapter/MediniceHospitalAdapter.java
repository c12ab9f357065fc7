/*
 * Lists hospitals with a logo, a name and an address, and can cap the list to a three-row preview.
 * The name view gets a tag list that holds one short tag only when the hospital's level equals the
 * top-grade string exactly. The logo is loaded through Glide with a rounded-corner transform.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.RecruitmentProjectBean;
import com.landatec.aidu.weight.ClinicalTagTextView;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class MediniceHospitalAdapter extends RecyclerView.Adapter<MediniceHospitalAdapter.ViewHolder> {

    Context context;
    List<RecruitmentProjectBean.DataBeanX.DataBean.HospitalsBean> hospitalList;
    boolean isShowAllData; //是否显示全部数据

    public MediniceHospitalAdapter(Context context, List<RecruitmentProjectBean.DataBeanX.DataBean.HospitalsBean> hospitalList, boolean isShowAllData) {
        this.context = context;
        this.hospitalList = hospitalList;
        this.isShowAllData = isShowAllData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_medinice_hospital, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A fresh list on each bind keeps a recycled row from carrying the previous hospital's
        // tag. A null, empty or different level passes an empty list.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(hospitalList.get(position).getLevel()) && hospitalList.get(position).getLevel().equals("三级甲等")) {

            list.add("三甲");
        }
        holder.tvName.setContentAndTag(hospitalList.get(position).getName(), list, 2);

        holder.tvAddress.setText(hospitalList.get(position).getAddress());
        // Radius 8 goes to GlideRoundTransform. Glide cancels any earlier request bound to the
        // same ImageView, so a recycled row does not later show another hospital's logo.
        Glide.with(context).load(hospitalList.get(position).getLogo_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 8))).into(holder.imgIcon);
    }

    @Override
    public int getItemCount() {
        // With isShowAllData false the count is min(size, 3): 5 hospitals show 3 rows and 2
        // hospitals show 2. hospitalList itself is never trimmed.
        if (isShowAllData) {

            return hospitalList.size();
        } else {
            if (hospitalList.size() < 3) {

                return hospitalList.size();
            } else {
                return 3;
            }
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_name)
        ClinicalTagTextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
