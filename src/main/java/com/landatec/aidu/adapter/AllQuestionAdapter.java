/*
 * Lists the user's own questions from MyQuestionBean in a RecyclerView. Each holder caches a title
 * and a subtitle TextView. onBindViewHolder writes the question title and a combined "count ·
 * date" line, and it sets a listener that forwards the question id under "questionId". The adapter
 * keeps the caller's list by reference, so updates appear only after the caller notifies it.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.bean.MyQuestionBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Questions the user asked: title, answer count and date; a tap opens the question.
 */
public class AllQuestionAdapter extends RecyclerView.Adapter<AllQuestionAdapter.ViewHolder> {

    private Activity context;
    /**
     * Null is allowed and shows as an empty list through getItemCount.
     */
    private List<MyQuestionBean.DataBeanX.DataBean> dataList;

    public AllQuestionAdapter(Activity context, List<MyQuestionBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_question_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MyQuestionBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Joins the answer count and the creation text, e.g. answers 5 and created_at "X" give
        // "5个回答 · X".
        holder.tvSub.setText(bean.getAnswers() + "个回答 · " + bean.getCreated_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same "questionId" string key as the other question adapters, but the
                // target here is TopicDetailActivity rather than QuestionDetailActivity.
                bundle.putString("questionId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, TopicDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSub;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
        }
    }
}
