/*
 * Turns answer beans into rows: the author's name, a circular avatar, the answer's HTML content
 * rendered as styled text and cut to four lines, and the support and comment counts. A row tap
 * passes the answer id as a string under "answerId" to AnswerDetailActivity through
 * ActivityUtils.jumpToActivity. The list and the answered flag come in through the constructor and
 * are kept as given.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.AnswerDetailActivity;
import com.landatec.aidu.bean.TopicDetailBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Answers of a question: author, the start of the answer and its counts; a tap opens the answer.
 */
public class TopicDetailAdapter extends RecyclerView.Adapter<TopicDetailAdapter.ViewHolder> {

    private Activity context;
    /**
     * getItemCount treats null as an empty list.
     */
    private List<TopicDetailBean.DataBeanXX.AnswersBean.DataBeanX.DataBean> dataList;
    /** whether the user has already answered this question */
    private boolean isAnswered;

    public TopicDetailAdapter(Activity context, List<TopicDetailBean.DataBeanXX.AnswersBean.DataBeanX.DataBean> dataList, boolean isAnswered) {
        this.context = context;
        this.dataList = dataList;
        // Set once here; no method shown changes it afterwards.
        this.isAnswered = isAnswered;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TopicDetailBean.DataBeanXX.AnswersBean.DataBeanX.DataBean bean = dataList.get(position);
        // Requires every answer bean to carry a user, since both the name and the avatar are read
        // from it.
        holder.tvTitle.setText(bean.getUser().getName());
        // Html.fromHtml turns the stored markup into styled text; empty or null content is shown
        // as an empty string instead of being parsed.
        holder.tvSub.setText(TextUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
        // CircleCrop makes the avatar round, and the default user photo shows while loading and
        // when the load fails, so a missing avatar never leaves the previous row's image.
        Glide.with(context).load(bean.getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_userphoto)
                .error(R.mipmap.default_userphoto)
                .into(holder.imgCover);
        holder.tvSub.setMaxLines(4);
        // For 12 supports and 3 comments this shows "12 赞同 · 3 评论".
        holder.tvCount.setText(bean.getSupports() + " 赞同 · " + bean.getComments() + " 评论");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is sent as a string, so the receiving page must read "answerId" with
                // getString.
                bundle.putString("answerId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, AnswerDetailActivity.class, bundle);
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
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
