/*
 * Shows topic answers found by a search: question title, answer text, author name and circular
 * avatar, support and comment counts, an optional cover image and a certificate badge.
 * onBindViewHolder fills each holder from the list entry at its position. It also attaches a
 * throttled tap handler that sends that entry's question id to the topic detail screen. The list
 * is given once in the constructor and is read directly for both the count and the binding.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.bean.SearchTopicBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchTopicListAdapter extends RecyclerView.Adapter<SearchTopicListAdapter.ViewHolder> {

    /**
     * Must be an Activity, since the tap handler casts it before navigating.
     */
    Context context;
    /**
     * Held as given, not copied; getItemCount reads its current size.
     */
    List<SearchTopicBean.DataBeanXX.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public SearchTopicListAdapter(Context context, List<SearchTopicBean.DataBeanXX.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_topic_list, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // ignore repeated taps within two seconds
        RxView.clicks(viewHolder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            Bundle bundle = new Bundle();
            // The question id travels as a string under the key "questionId".
            bundle.putString("questionId", String.valueOf(dataList.get(position).getQuestion_id()));
            ActivityUtils.jumpToActivity((Activity) context, TopicDetailActivity.class, bundle);
        });

        // getUser() must be non-null for every entry, since the name, avatar and certificate badge
        // all read through it.
        viewHolder.tvUserName.setText(dataList.get(position).getUser().getName());
        viewHolder.tvQuestion.setText(dataList.get(position).getQuestion_title());
        viewHolder.tvAnswer.setText(dataList.get(position).getContent());
        Glide.with(context).load(dataList.get(position).getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.default_userphoto)
                .placeholder(R.mipmap.default_userphoto)
                .into(viewHolder.imgUserPhoto);
        // For example, 3 supports and 5 comments give "3 有用 · 5 评论".
        viewHolder.tvAnswerInfo.setText(dataList.get(position).getSupports() + " 有用 · " +
                dataList.get(position).getComments() + " 评论");

        // TextUtils.isEmpty covers both null and empty, so either one hides the cover; setting it
        // visible in the other branch undoes a GONE left on a recycled holder.
        if (TextUtils.isEmpty(dataList.get(position).getImage())) {
            viewHolder.img_cover.setVisibility(View.GONE);
        } else {
            viewHolder.img_cover.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataList.get(position).getImage())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into(viewHolder.img_cover);
        }

        // The badge is hidden when the user's info is a String and shown for any other type; a
        // null info fails instanceof, so it also shows the badge.
        if(dataList.get(position).getUser().getInfo() instanceof String){
            viewHolder.imgCertificate.setVisibility(View.GONE);
        }else {
            viewHolder.imgCertificate.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Static nested class, so holders keep no reference to the adapter; ButterKnife fills the
     * annotated fields when each holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.img_certificate)
        ImageView imgCertificate;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_answer_info)
        TextView tvAnswerInfo;
        @BindView(R.id.img_share)
        ImageView imgShare;
        @BindView(R.id.img_cover)
        ImageView img_cover;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
