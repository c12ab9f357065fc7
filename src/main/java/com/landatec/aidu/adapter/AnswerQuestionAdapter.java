/*
 * Lists questions the doctor answered, from AnswerQuestionBean. Each row shows the question
 * description and the first answer, plus a delete label. A tap on the row forwards the question id
 * under "questionId". A tap on the delete label is only reported through the OnItemClickListener
 * set with setDeleteCallback. The adapter never removes a row itself: removing the entry from the
 * shared list and notifying the adapter are the caller's job.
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

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.bean.AnswerQuestionBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Paid questions the doctor answered: question text and the answer; a tap opens the question,
 * "删除回答" asks the caller to delete the answer.
 */
public class AnswerQuestionAdapter extends RecyclerView.Adapter<AnswerQuestionAdapter.ViewHolder> {

    private Activity context;
    private List<AnswerQuestionBean.DataBeanX.DataBean> dataList;
    /**
     * Stays null until setDeleteCallback is called; delete taps made before that do nothing.
     */
    private OnItemClickListener deleteCallback;

    public void setDeleteCallback(OnItemClickListener deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    public AnswerQuestionAdapter(Activity context, List<AnswerQuestionBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answer_question_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final AnswerQuestionBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getDescription());
        // Only the first answer is shown. A null or empty answer list sets "" explicitly, so a
        // recycled row does not keep text left over from an earlier entry.
        holder.tvSub.setText(bean.getAnswers() != null && bean.getAnswers().size() > 0 ? "我的回答：" + bean.getAnswers().get(0).getContent() : "");
        // Set on every bind, which makes the label independent of whatever text the layout
        // declares.
        holder.tvDelete.setText("删除回答");
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteCallback != null) {
                    // Reports the position captured when the row was bound. After the caller
                    // removes an entry, it must notify the adapter so the rows below rebind and
                    // capture their new positions.
                    deleteCallback.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("questionId", String.valueOf(bean.getId()));
                // Opens QuestionDetailActivity with the id as a string, e.g. 7 → "7".
                ActivityUtils.jumpToActivity(context, QuestionDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSub;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
