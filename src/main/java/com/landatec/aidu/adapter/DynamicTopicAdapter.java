/*
 * Lists topic answers, one row per item of the given list, showing the question title, the answer
 * text and a stats line. Tapping a row opens TopicDetailActivity with the question id passed as a
 * string extra named questionId.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.bean.HomePageTopicBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.TimeUtil;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DynamicTopicAdapter extends RecyclerView.Adapter<DynamicTopicAdapter.ViewHolder> {
    Context context;
    List<HomePageTopicBean.DataBeanX.DataBean> dataList;

    public DynamicTopicAdapter(Context context, List<HomePageTopicBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_topic_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap opens the detail screen only once. A new subscription is made on every bind.
        RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            Bundle bundle = new Bundle();
            // The id is turned into a string, so the detail screen must read questionId as a
            // string rather than an int.
            bundle.putString("questionId", String.valueOf(dataList.get(position).getQuestion_id()));
            // The context is cast to Activity, so this adapter must be created with an Activity.
            ActivityUtils.jumpToActivity((Activity) context, TopicDetailActivity.class, bundle);
        });
        holder.tvTopic.setText(dataList.get(position).getQuestion_title());
        holder.tvAnswer.setText(dataList.get(position).getContent());
        // The three counts appear in the order supports, comments, collections, each followed by
        // its fixed label. The time text from TimeUtil.setShowTime comes last.
        holder.tvAnswerMsg.setText(dataList.get(position).getSupports() + " 有用 · " +
            dataList.get(position).getComments() + " 评论 · " +
            dataList.get(position).getCollections() + " 收藏 · " +
            TimeUtil.setShowTime(dataList.get(position).getCreated_at()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_answer_msg)
        TextView tvAnswerMsg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
