/*
 * Binds course beans to rows of a rounded cover, the title, and a line of lesson and learner
 * counts. A row tap sends the course id as a string under "id" to PlayCourseActivity through
 * ActivityUtils.jumpToActivity.
 */
package com.landatec.aidu.adapter.knowledge;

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
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.bean.OnlineClassBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * Online courses: cover, title, lessons and learners; a tap opens the course.
 */
public class OnlineClassAdapter extends RecyclerView.Adapter<OnlineClassAdapter.ViewHolder> {

    private Activity context;
    /**
     * Kept as given; getItemCount reports 0 while it is null.
     */
    private List<OnlineClassBean.DataBeanX.DataBean> dataList;

    public OnlineClassAdapter(Activity context, List<OnlineClassBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online_class_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final OnlineClassBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // For 8 chapters and 300 views this shows "8节课 · 300人学习".
        holder.tvSub.setText(bean.getChapters_count() + "节课 · " + bean.getViews() + "人学习");
        // The URL is loaded as it is, with GlideRoundTransform and 4 for the corners; each bind
        // replaces the holder's earlier load.
        Glide.with(context).load(bean.getCover_url())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                .into(holder.imgCover);
        // The listener captures this bind's bean, so a tap opens whatever course the row shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sent under lowercase "id" as a string, so PlayCourseActivity must read that key
                // with getString.
                bundle.putString("id", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, PlayCourseActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvSub;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
        }
    }
}
