/*
 * Shows cancer encyclopedia search hits, each with a rounded cover image loaded by Glide, the
 * entry's name, and its HTML description rendered as styled text. A tap opens
 * CancerEncyclopediaDetailActivity with the entry id, turned into a String, under "cancerId". Rows
 * come from the list given to the constructor, held by reference; a null list shows nothing.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.landatec.aidu.activity.CancerEncyclopediaDetailActivity;
import com.landatec.aidu.bean.HomeSearchEncyclopediaBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * Cancer encyclopedia search results; a tap opens the entry.
 */
public class HomeSearchEncyclopediaAdapter extends RecyclerView.Adapter<HomeSearchEncyclopediaAdapter.ViewHolder> {

    private Activity context;
    private List<HomeSearchEncyclopediaBean.DataBeanX.CancersBean> dataList;

    public HomeSearchEncyclopediaAdapter(Activity context, List<HomeSearchEncyclopediaBean.DataBeanX.CancersBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_search_encyclopedia_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HomeSearchEncyclopediaBean.DataBeanX.CancersBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getName());
        // Html.fromHtml is given only non-empty descriptions; otherwise the text is set to empty,
        // so a recycled row drops its old description.
        holder.tvSub.setText(TextUtils.isEmpty(bean.getDescription()) ? "" : Html.fromHtml(bean.getDescription()));
        // Loading into the holder's ImageView lets Glide replace any earlier request on that
        // recycled view before the new cover arrives.
        Glide.with(context).load(bean.getCover_url())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                .into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // String.valueOf turns the id into text, so 42 becomes "42", and the detail screen
                // receives a String extra, not a number.
                bundle.putString("cancerId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, CancerEncyclopediaDetailActivity.class, bundle);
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
