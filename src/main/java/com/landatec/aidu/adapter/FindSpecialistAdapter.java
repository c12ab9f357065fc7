/*
 * Lists doctors from setData. The list stays null until then, which counts as zero rows. Each bind
 * joins name and title with two spaces and hospital and office with one space, loads the avatar
 * cropped to a circle through Glide, and adds the prefix "擅长：" to the speciality. A tap opens
 * DoctorHomePageActivity with the doctor's id.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.DoctorHomePageActivity;
import com.landatec.aidu.bean.FindSpecialistBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Doctors: photo, name, title, hospital and speciality; a tap opens the doctor's page.
 */
public class FindSpecialistAdapter extends RecyclerView.Adapter<FindSpecialistAdapter.ViewHolder> {

    private Activity context;
    private List<FindSpecialistBean.DataBeanXX.DataBeanX.DataBean> dataList;

    public FindSpecialistAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<FindSpecialistBean.DataBeanXX.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_specialist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FindSpecialistBean.DataBeanXX.DataBeanX.DataBean bean = dataList.get(position);
        // Java string joining turns a null field into the text "null", so a missing title shows as
        // the name followed by "null".
        holder.tvTitle.setText(bean.getName() + "  " + bean.getTitle());
        holder.tvSub.setText(bean.getHospital() + " " + bean.getOffice());
        // Glide.with(context) ties the load to this activity's lifecycle. A rebind starts a new
        // request into the same ImageView, which replaces one still pending from a recycled row.
        Glide.with(context).load(bean.getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imgCover);
        holder.tvGood.setText("擅长：" + bean.getGood_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The numeric id is sent as a String under "userId".
                bundle.putString("userId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, DoctorHomePageActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows until setData supplies one.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvSub;
        TextView tvGood;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvGood = itemView.findViewById(R.id.tv_good);
        }
    }
}
