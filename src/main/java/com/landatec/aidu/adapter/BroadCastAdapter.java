/*
 * Lists broadcast programs in a RecyclerView, one row per item, each with its title and a rounded
 * cover image. The adapter starts with an empty list, so it can be attached before any data
 * arrives; setData then replaces the list and redraws every row. A tap on a row, limited to one
 * per two seconds, reports an analytics event with the program id. It then opens
 * BroadCastDetailsActivity with that id passed as a string under "id". The context must be an
 * Activity because it is cast to one to start the next screen.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.bean.BroadCastListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BroadCastAdapter extends RecyclerView.Adapter<BroadCastAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    List<BroadCastListBean.DataBeanX.DataBean> data = new ArrayList<>();

    public BroadCastAdapter(Context context) {
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.iten_broadcast, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        // GlideRoundTransform rounds the cover corners with the argument 6. The broadcast
        // placeholder image shows while loading and on failure.
        Glide.with(context).load(data.get(position).getLogo_url())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 6)))
                .placeholder(R.mipmap.img_default_broadcast)
                .error(R.mipmap.img_default_broadcast)

                .into(holder.imgCover);
        // throttleFirst passes the first click and drops any others within the next two seconds,
        // so a quick double tap opens only one detail screen.
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("BroadCastId", String.valueOf(data.get(position).getId()));
                    DataStatisticsUtils.reportEvent(context, "e_audio_module_select_item", "attr", String.valueOf(data.get(position).getId()));
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(data.get(position).getId()));
                    ActivityUtils.jumpToActivity(((Activity) context), BroadCastDetailsActivity.class, bundle);

                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<BroadCastListBean.DataBeanX.DataBean> data) {
        // Stores the given list itself in place of the old one; notifyDataSetChanged then rebinds
        // every visible row.
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
