/*
 * Shows the user's courses with cover, title and lesson count, and opens the course player with
 * the course id when a row is tapped. Unlike the adapters that take their data in the constructor,
 * this one gets it later through setData. setData swaps the list and redraws everything; until the
 * first call, getItemCount reports zero.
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
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.bean.MyCourseBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * Courses the user bought: cover, title and lessons; a tap opens the course.
 */
public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.ViewHolder> {

    /**
     * Stays null until setData is first called.
     */
    private Activity context;
    private List<MyCourseBean.DataBeanX.DataBean> dataList;

    public MyCourseAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference instead of copying it. notifyDataSetChanged makes every
     * visible row bind again against the new list.
     */
    public void setData(List<MyCourseBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_course_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MyCourseBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Joins the count with a fixed lessons suffix, so 12 chapters shows as "12节课".
        holder.tvSub.setText(bean.getChapters_count() + "节课");
        // Cover corners are rounded through GlideRoundTransform with argument 4, the same as the
        // other cover lists.
        Glide.with(context).load(bean.getCover_url())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                .into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is sent as a String under "id", the same key and type that
                // NutritionDieVideoAdapter sends to this screen.
                bundle.putString("id", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, PlayCourseActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null before setData counts as zero rows.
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
