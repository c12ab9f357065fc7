/*
 * Builds rows from recommended-answer beans and wires three separate tap targets per row. The
 * title view and the share view each get their own listener, which takes the tap before it reaches
 * the row, so only taps elsewhere fall through to the itemView listener. Title taps open
 * TopicDetailActivity with the question id, row taps open AnswerDetailActivity with the answer id,
 * both as strings in a Bundle. Share taps go to the listener set with setShareClickListener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.AnswerDetailActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.bean.HomePageTopicBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Recommended answers: question title, the start of the answer and its counts. The title opens the
 * question, the rest of the row the answer, "分享" is reported to the caller.
 */
public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    private Activity context;
    private List<HomePageTopicBean.DataBeanX.DataBean> dataList;
    /**
     * May stay null; share taps are then ignored.
     */
    private OnItemClickListener shareClickListener;

    public void setShareClickListener(OnItemClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public TopicListAdapter(Activity context, List<HomePageTopicBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HomePageTopicBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getQuestion_title());
        // Empty or null content gives an empty string, and anything else is rendered through
        // Html.fromHtml.
        holder.tvSub.setText(TextUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
        holder.tvSub.setMaxLines(3);
        // For 5 supports, 2 comments and 1 collection this shows "5 赞同 · 2 评论 · 1 收藏".
        holder.tvCount.setText(bean.getSupports() + " 赞同 · " + bean.getComments() + " 评论 · " + bean.getCollections() + " 收藏");
        holder.tvShare.setText("分享");
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    // Reports the position this row was bound with, an index into the list given
                    // to the constructor.
                    shareClickListener.onItemClick(position);
                }
            }
        });
        // Sends the question id rather than the answer id under "questionId", so the title leads
        // to the whole question.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("questionId", String.valueOf(bean.getQuestion_id()));
                ActivityUtils.jumpToActivity(context, TopicDetailActivity.class, bundle);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same "answerId" key as TopicDetailAdapter, so both lists open
                // AnswerDetailActivity the same way.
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
        TextView tvTitle;
        TextView tvSub;
        TextView tvCount;
        TextView tvShare;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvShare = itemView.findViewById(R.id.tv_share);
        }
    }
}
