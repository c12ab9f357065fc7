/*
 * Shows the comments attached to one circle post, from CircleBean. getCommentText builds a styled
 * "name：content" line, and onBindViewHolder puts it into the row's only TextView. There are no
 * click handlers. The list is the post's own comment list, read in place.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.CircleBean;

import java.util.List;

/**
 * The latest comments under a circle post, one line each as "name：comment".
 */
public class CircleCommentAdapter extends RecyclerView.Adapter<CircleCommentAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<CircleBean.DataBeanX.DataBean.CommentsListBean> dataList;
    /** "name：comment", the name in blue */
    private CharSequence getCommentText(CircleBean.DataBeanX.DataBean.CommentsListBean bean) {
        // A missing user gives an empty name, so the line starts with the colon alone.
        String name = bean.getUser() == null ? "" : bean.getUser().getName();
        SpannableStringBuilder builder = new SpannableStringBuilder(name + "：");
        // The span covers only what is in the builder before the append, that is, the name and the
        // full-width colon. SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended content outside it. For
        // example, name "A" and content "hi" give "A：hi" with characters 0–1 blue.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#589FFF")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(bean.getContent());
        return builder;
    }

    public CircleCommentAdapter(Context context, List<CircleBean.DataBeanX.DataBean.CommentsListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_comment_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CircleBean.DataBeanX.DataBean.CommentsListBean bean = dataList.get(position);
        // Set every bind, so recycled rows always show the current comment.
        holder.tvTitle.setText(getCommentText(bean));
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
