/*
 * Binds waiting questions to rows of title, answer and follower counts, and a write button. The
 * write button's own listener reports the bound position through WriteAnswerListener. A tap
 * elsewhere on the row opens TopicDetailActivity with the question id as a string under
 * "questionId", sent through ActivityUtils.jumpToActivity.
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
import com.landatec.aidu.bean.WaitAnswerBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Questions waiting for an answer: title and counts; a tap opens the question, "写回答" is reported to
 * the caller.
 */
public class WaitAnswerAdapter extends RecyclerView.Adapter<WaitAnswerAdapter.ViewHolder> {

    private Activity context;
    private List<WaitAnswerBean.DataBeanX.DataBean> dataList;
    /**
     * Null until setWriteAnswerListener is called, and write taps are dropped in the meantime.
     */
    private WriteAnswerListener writeAnswerListener;

    public void setWriteAnswerListener(WriteAnswerListener writeAnswerListener) {
        this.writeAnswerListener = writeAnswerListener;
    }

    /**
     * Callback for the write button; the position is an index into the list given to the
     * constructor.
     */
    public interface WriteAnswerListener {
        void writeAnswer(int position);
    }

    public WaitAnswerAdapter(Activity context, List<WaitAnswerBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wait_answer_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final WaitAnswerBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // For 4 answers and 10 followers this shows "4个回答 · 10人关注".
        holder.tvSub.setText(bean.getAnswers() + "个回答 · " + bean.getFollowers() + "人关注");
        holder.tvWrite.setText("写回答");
        holder.tvWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (writeAnswerListener != null) {
                    // Passes the position captured at bind time, which matches the list as it was
                    // when the row was last bound.
                    writeAnswerListener.writeAnswer(position);
                }
            }
        });
        // The write button handles its own taps, so this opens the question only for taps
        // elsewhere on the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the question's own id under the same key TopicListAdapter uses to open a
                // question.
                bundle.putString("questionId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, TopicDetailActivity.class, bundle);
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
        TextView tvWrite;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvWrite = itemView.findViewById(R.id.tv_write);
        }
    }
}
