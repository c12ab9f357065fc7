/*
 * Shows experience-circle search results: the author's avatar and name, a highlighted title and
 * content, and a picture area. Depending on the image count, that area shows one thumbnail, a
 * strip of up to three thumbnails with a "+N" counter, or nothing. onBindViewHolder reads each row
 * from dataList by position and sets every view's visibility on each bind, because RecyclerView
 * reuses holders from other rows. A tap opens ExperienceCircleDetailActivity with the row id.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.ExperienceCircleDetailActivity;
import com.landatec.aidu.bean.HomeSearchExperienceBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideRoundTransform2;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索筛选经验圈
 */

public class SearchExperienceCircleAdapter extends RecyclerView.Adapter<SearchExperienceCircleAdapter.ViewHolder> {
    List<HomeSearchExperienceBean.DataBeanX.DataBean> dataList;
    Context context;

    public SearchExperienceCircleAdapter(Context context, List<HomeSearchExperienceBean.DataBeanX.DataBean> data) {
        this.dataList = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_search_experience_circle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // item and dataList.get(position) refer to the same element, and later lines use both.
        HomeSearchExperienceBean.DataBeanX.DataBean item = dataList.get(position);
        holder.tvTitle.setText(Html.fromHtml(getText(dataList.get(position).getSubject())));
        holder.tvContent.setText(Html.fromHtml(getText(dataList.get(position).getContent())));
        // Without a user object, the row falls back to the bundled default avatar and the fixed
        // name "小度". Both branches circle-crop the avatar.
        if (item.getUser() != null) {//有用户信息，显示用户头像
            Glide.with(context).load(dataList.get(position).getUser().getAvatar_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.imgAvatar);
            holder.tvUserName.setText(dataList.get(position).getUser().getName());
        } else {//使用默认头像
            Glide.with(context).load(R.mipmap.icon_home_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.imgAvatar);
            holder.tvUserName.setText("小度");
        }

        // The image count picks one of three states: two or more images use the multi-picture
        // strip, exactly one uses imgOnePic, and a null or empty list hides rlShowPic entirely.
        if (item.getImages() != null && item.getImages().size() > 1) {
            holder.rlShowPic.setVisibility(View.VISIBLE);
            holder.imgOnePic.setVisibility(View.GONE);
            holder.rlMorePic.setVisibility(View.VISIBLE);
            int showCount = 3;
            List<ImageView> picList = new ArrayList<>();
            picList.add(holder.imgPicOne);
            picList.add(holder.imgPicTwo);
            picList.add(holder.imgPicThree);
            // Example: 2 images give showCount 2 and no counter; 5 images keep showCount at 3 and
            // show "+2".
            if (item.getImages().size() <= 3) {
                holder.tvMorePic.setVisibility(View.GONE);
                showCount = item.getImages().size();
            } else {
                holder.tvMorePic.setVisibility(View.VISIBLE);
                holder.tvMorePic.setText("+" + (item.getImages().size() - 3));
            }
            // All three slots are hidden first. Otherwise a recycled holder that last showed three
            // pictures would keep a stale third one for a row with only two.
            for (int i = 0; i < picList.size(); i++) {
                picList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < showCount; i++) {
                picList.get(i).setVisibility(View.VISIBLE);
                // Anything after the first "?" in the stored URL is dropped. A query is then
                // appended that asks for a fill resize to Utils.dp2px(113.0F) on both sides at
                // quality 80, so "a.jpg?v=1" becomes "a.jpg" plus that query.
                String[] split = item.getImages().get(i).split("\\?");
                String params = "?x-oss-process=image/resize,w_" + Utils.dp2px(113.0F) +
                        ",h_" + Utils.dp2px(113.0F) + ",m_fill/quality,q_80";
                Glide.with(context).load(split[0] + params)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(0)))
                        .centerCrop().into(picList.get(i));
            }
        } else if (item.getImages() != null && item.getImages().size() == 1) {
            holder.rlShowPic.setVisibility(View.VISIBLE);
            holder.rlMorePic.setVisibility(View.GONE);
            holder.imgOnePic.setVisibility(View.VISIBLE);
            // The single picture goes through PicUtils.loadThumb instead of the resize URL built
            // in the multi-picture branch.
            PicUtils.loadThumb(context, holder.imgOnePic, item.getImages().get(0));
        } else {
            holder.rlShowPic.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id arrives as a String and is parsed here, so a non-numeric id throws
                // NumberFormatException on tap; the context must also be an Activity for the cast
                // to succeed.
                bundle.putInt("experienceId", Integer.parseInt(dataList.get(position).getId()));
                ActivityUtils.jumpToActivity((Activity) context, ExperienceCircleDetailActivity.class, bundle);
            }
        });
    }

    //后台返回的数据中带有<em>高亮标签，替换为蓝色加粗显示
    private String getText(String text) {
        // Example: "<em>x</em>" becomes "<font color='#589FFF'><b>x</b></font>" before
        // Html.fromHtml renders it.
        return text.replace("<em>", "<font color='#589FFF'><b>").replace("</em>", "</b></font>");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_one_pic)
        ImageView imgOnePic;
        @BindView(R.id.img_pic_one)
        RoundImageView imgPicOne;
        @BindView(R.id.img_pic_two)
        RoundImageView imgPicTwo;
        @BindView(R.id.img_pic_three)
        RoundImageView imgPicThree;
        @BindView(R.id.tv_more_pic)
        TextView tvMorePic;
        @BindView(R.id.rl_more_pic)
        RelativeLayout rlMorePic;
        @BindView(R.id.rl_show_pic)
        RelativeLayout rlShowPic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
