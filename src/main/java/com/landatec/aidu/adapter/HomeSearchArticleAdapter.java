/*
 * Shows article search results in a RecyclerView. Each row gets a highlighted title with one
 * category tag, the date part of its creation time, a read count and an optional rounded cover.
 * The list passed to the constructor is read directly at bind time, and its size is the item
 * count. Tapping a row opens the article detail screen with that article's id.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.bean.HomeSearchArticleBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.landatec.aidu.weight.TagTextView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeSearchArticleAdapter extends RecyclerView.Adapter<HomeSearchArticleAdapter.ViewHolder> {

    Context context;
    /**
     * This is the caller's list itself, not a copy, so the caller's later changes to it are what
     * this adapter reads.
     */
    List<HomeSearchArticleBean.DataBeanX.DataBean> dataList;

    public HomeSearchArticleAdapter(Context context, List<HomeSearchArticleBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_home_search_article, parent, false);
        return new HomeSearchArticleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Search hits arrive wrapped in <em>. They are rewritten as blue bold font tags before
        // going to seTagAndColor, e.g. 'a<em>b</em>' becomes "a<font
        // color='#589FFF'><b>b</b></font>".
        String title = dataList.get(position).getSubject().replace("<em>", "<font color='#589FFF'><b>").replace("</em>", "</b></font>");
        List<String> tags = new ArrayList<>();
        // Module codes "1", "2" and "3" each pick one tag label. The title is set only for these
        // three codes.
        switch (dataList.get(position).getModule()) {
            case "1":
                tags.add("资讯");
                holder.tvTitle.seTagAndColor(title, tags);
                break;
            case "2":
                tags.add("科普");
                holder.tvTitle.seTagAndColor(title, tags);
                break;
            case "3":
                tags.add("抗癌故事");
                holder.tvTitle.seTagAndColor(title, tags);
                break;
        }

        String time = dataList.get(position).getCreated_at();
        // Keeps the text before the first space, so a value shaped like 'yyyy-MM-dd HH:mm:ss'
        // shows as 'yyyy-MM-dd'. created_at must contain a space, or substring throws.
        time = time.substring(0, time.indexOf(" "));
        holder.tvTime.setText(time);
        holder.tvRead.setText(dataList.get(position).getShow_views() + "阅读");
        // TextUtils.isEmpty is true for both null and "". Either case hides the cover with GONE,
        // so the row takes no space for it.
        if (!TextUtils.isEmpty(dataList.get(position).getCover_url())) {
            holder.imgCover.setVisibility(View.VISIBLE);
            // The "-thumb" suffix is appended to the cover URL, and the image is drawn through
            // GlideRoundTransform created with 4.
            Glide.with(context).load(dataList.get(position).getCover_url() + "-thumb")
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                    .into(holder.imgCover);
        } else {
            holder.imgCover.setVisibility(View.GONE);
        }

        // throttleFirst lets the first click through and drops any further clicks in the next 2
        // seconds, so a quick double tap opens only one detail screen.
        RxView.clicks(holder.itemView)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    if (dataList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("articleID", dataList.get(position).getId());
                        // context is cast to Activity here, so this adapter must be constructed
                        // with an Activity.
                        ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Holds the four row views, filled by ButterKnife.bind from the inflated row in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TagTextView tvTitle;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }


}
