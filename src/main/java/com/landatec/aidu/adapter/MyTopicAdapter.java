/*
 * Lists the user's answers, each with the question title, a three-line excerpt of the HTML answer
 * body and a delete label. Tapping the row opens the answer detail screen with the answer id.
 * Tapping the delete label only reports the row position to the listener set by setDeleteListener;
 * removing the item and refreshing the adapter are left to the caller.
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
import com.landatec.aidu.bean.MyTopicBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Answers of the user: question title and the start of the answer; a tap opens the answer, "删除" is
 * reported to the caller.
 */
public class MyTopicAdapter extends RecyclerView.Adapter<MyTopicAdapter.ViewHolder> {

    private Activity context;
    private List<MyTopicBean.DataBeanX.AnswersBean.DataBean> dataList;
    /**
     * Optional listener; while it is unset, delete taps are ignored.
     */
    private OnItemClickListener deleteListener;

    public void setDeleteListener(OnItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public MyTopicAdapter(Activity context, List<MyTopicBean.DataBeanX.AnswersBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_topic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MyTopicBean.DataBeanX.AnswersBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getQuestion_title());
        // The body is rendered from HTML through Html.fromHtml. Null or empty content shows an
        // empty string and is not parsed.
        holder.tvSub.setText(TextUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
        // The cap is set again on every bind, so a long answer never makes the row taller than
        // three lines.
        holder.tvSub.setMaxLines(3);
        // The label is set in code on each bind rather than taken from the layout.
        holder.tvDelete.setText("删除");
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Sends the holder's current position, which stays correct after rows above it
                    // have been removed; it is NO_POSITION (-1) if the row is no longer bound.
                    deleteListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is sent as a String under "answerId".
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
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
