/*
 * Shows diet audio albums with a rounded cover and a title, and opens the broadcast detail screen
 * when a row is tapped. The list comes in once through the constructor and is kept by reference,
 * so a caller that changes the list must call a notify method itself.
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
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.activity.NutritionHomePageBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * Diet audio albums: cover and title; a tap opens the album.
 */
public class NutritionDieVoiceAdapter extends RecyclerView.Adapter<NutritionDieVoiceAdapter.ViewHolder> {

    /**
     * Activity used to inflate rows, as the lifecycle owner of the Glide requests and to start the
     * detail screen.
     */
    private Activity context;
    private List<NutritionHomePageBean.DataBean.MediasBean> dataList;

    public NutritionDieVoiceAdapter(Activity context, List<NutritionHomePageBean.DataBean.MediasBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nutrition_die_voice_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final NutritionHomePageBean.DataBean.MediasBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Loads the cover asynchronously with corners rounded through GlideRoundTransform with
        // argument 4; the request is tied to the Activity's lifecycle.
        Glide.with(context).load(bean.getCover_url())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                .into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The album id is sent as a String under "id", so BroadCastDetailsActivity has to
                // read it with getString.
                bundle.putString("id", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, BroadCastDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
