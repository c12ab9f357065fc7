/*
 * Lists the paid questions the user follows, from AttentionQuestionBean. onCreateViewHolder
 * inflates the row, and the holder caches a title and a subtitle. onBindViewHolder writes the
 * question description and the doctor-answer count, then sets a listener that forwards the
 * question id as the string extra "questionId". The list is the caller's own reference, so changes
 * to it need a notify call on this adapter.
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
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.bean.AttentionQuestionBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Paid questions the user follows: question text and number of doctor answers; a tap opens the
 * question.
 */
public class AttentionQuestionListAdapter extends RecyclerView.Adapter<AttentionQuestionListAdapter.ViewHolder> {

    private Activity context;
    /**
     * May be null; getItemCount guards that case.
     */
    private List<AttentionQuestionBean.DataBeanX.DataBean> dataList;

    public AttentionQuestionListAdapter(Activity context, List<AttentionQuestionBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_question_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final AttentionQuestionBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getDescription());
        // Appends the count to a fixed suffix, e.g. getAnswers() 3 gives "3位医生回答".
        holder.tvSub.setText(bean.getAnswers() + "位医生回答");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The extra key "questionId" and the string form of the id match what
                // AnswerQuestionAdapter sends to the same screen.
                bundle.putString("questionId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, QuestionDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list was given.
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
