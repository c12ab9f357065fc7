/*
 * Shows a list of hospital cards in a RecyclerView, where a card can be expanded to reveal a menu
 * of three services. onBindViewHolder fills the logo, name and summary from dataList, and each
 * item's checked flag chooses between the expanded and collapsed look. Tapping a collapsed card
 * makes it the only checked item and redraws the list. Each menu entry logs an analytics event and
 * opens HospitalChannelDetailActivity with a bundle holding a title, a type of 1, 2 or 3, the
 * matching service text from setting, and the hospital id and name.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.HospitalChannelDetailActivity;
import com.landatec.aidu.bean.HospitalGreenChannel;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.GlideRoundTransform2;
import com.landatec.aidu.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalChannelAdapter extends RecyclerView.Adapter<HospitalChannelAdapter.ViewHolder> {
    /**
     * Used for inflating and for Glide, and cast to Activity to start the detail screen, so the
     * menu clicks need an Activity here.
     */
    Context context;
    /**
     * Stored as given, so the click handler flips checked flags on the caller's own bean objects.
     */
    List<HospitalGreenChannel.DataBeanX.HospitalsBean.DataBean> dataList;
    /**
     * Holds the shared service texts; each menu entry passes one of its three fields as the detail
     * screen's content.
     */
    HospitalGreenChannel.DataBeanX.SettingBean setting;

    public HospitalChannelAdapter(Context context, List<HospitalGreenChannel.DataBeanX.HospitalsBean.DataBean> dataList, HospitalGreenChannel.DataBeanX.SettingBean setting) {
        this.context = context;
        this.dataList = dataList;
        this.setting = setting;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_hospital_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The logo is drawn with rounded corners through GlideRoundTransform2(6) and loaded into
        // imgCover.
        Glide.with(context).load(dataList.get(position).getLogo_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(6))).into(holder.imgCover);
        holder.tvHospitalName.setText(dataList.get(position).getName());
        holder.tvHospitalDes.setText(dataList.get(position).getSummary());
        // The checked flag drives both the menu visibility and the card background, so rebinding
        // after the flags change is enough to update the look.
        if (dataList.get(position).isChecked()) {
            holder.rlMenu.setVisibility(View.VISIBLE);
            holder.llHospital.setBackgroundResource(R.mipmap.bg_item_hospital_channel);
        } else {
            holder.rlMenu.setVisibility(View.GONE);
            holder.llHospital.setBackgroundResource(R.mipmap.bg_item_hospital_channel_normal);
        }

        // Example: with three items and item 0 checked, tapping item 2 sets the flags to false,
        // false, true, and notifyDataSetChanged rebinds every row, collapsing 0 and expanding 2.
        // Tapping the card that is already checked does nothing, so a card cannot be collapsed by
        // tapping it.
        holder.llHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!dataList.get(position).isChecked()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            dataList.get(i).setChecked(true);
                        } else {
                            dataList.get(i).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });

        holder.llInHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics parameters are the hospital id as a string and its name; the same
                // map goes to both reporting calls.
                Map<String, String> map = new HashMap<>();
                map.put("source_id", String.valueOf(dataList.get(position).getId()));
                map.put("source_title", dataList.get(position).getName());
                Utils.MobEventValue(context, "detail_hospital", map);
                DataStatisticsUtils.reportEvent(context, "e_treatment_module_select", map);
                Bundle bundle = new Bundle();
                // The type tells the detail screen which service this is: 1 here, 2 for the check
                // entry and 3 for the registration entry. The content is the matching text from
                // setting.
                bundle.putString("title", "住院/转院");
                bundle.putInt("type", 1);
                bundle.putString("content", setting.getMedical_hospital_service());
                bundle.putString("id", String.valueOf(dataList.get(position).getId()));
                bundle.putBoolean("isDialog", false);
                bundle.putString("hospital",dataList.get(position).getName());
                // context is cast to Activity here, so the adapter must be built with an Activity
                // context.
                ActivityUtils.jumpToActivity((Activity) context, HospitalChannelDetailActivity.class, bundle);
            }
        });
        holder.llAppointmentCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("source_id", String.valueOf(dataList.get(position).getId()));
                map.put("source_title", dataList.get(position).getName());
                Utils.MobEventValue(context, "detail_hospital", map);
                DataStatisticsUtils.reportEvent(context, "e_treatment_module_select", map);
                Bundle bundle = new Bundle();
                bundle.putString("title", "预约检查");
                bundle.putInt("type", 2);
                bundle.putString("content", setting.getMedical_forward_check_service());
                bundle.putString("id", String.valueOf(dataList.get(position).getId()));
                bundle.putBoolean("isDialog", false);
                bundle.putString("hospital",dataList.get(position).getName());
                ActivityUtils.jumpToActivity((Activity) context, HospitalChannelDetailActivity.class, bundle);
            }
        });
        holder.llAppointmentRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("source_id", String.valueOf(dataList.get(position).getId()));
                map.put("source_title", dataList.get(position).getName());
                // Unlike the two entries above, this one sends only the Mob event and no
                // DataStatisticsUtils event.
                Utils.MobEventValue(context, "detail_hospital", map);
                Bundle bundle = new Bundle();
                bundle.putString("title", "预约挂号");
                bundle.putInt("type", 3);
                bundle.putString("content", setting.getMedical_forward_register_service());
                bundle.putString("id", String.valueOf(dataList.get(position).getId()));
                bundle.putString("hospital",dataList.get(position).getName());
                bundle.putBoolean("isDialog", false);
                ActivityUtils.jumpToActivity((Activity) context, HospitalChannelDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row is shown per list entry; an empty list shows no cards.
        return dataList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the ids in
     * item_adapter_hospital_channel, through the matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.tv_hospital_des)
        TextView tvHospitalDes;
        @BindView(R.id.ll_hospital)
        LinearLayout llHospital;
        @BindView(R.id.ll_in_hospital)
        LinearLayout llInHospital;
        @BindView(R.id.ll_appointment_check)
        LinearLayout llAppointmentCheck;
        @BindView(R.id.ll_appointment_registration)
        LinearLayout llAppointmentRegistration;
        @BindView(R.id.rl_menu)
        RelativeLayout rlMenu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
