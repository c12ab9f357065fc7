/*
 * Lists question-and-answer articles. Each row shows the title and the answer's HTML rendered as
 * styled text, cut to two lines. A tap opens GeneFAQActivity with the title, the raw HTML content
 * and the row's current adapter position. The list is taken by reference in the constructor; a
 * null list shows no rows.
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
import com.landatec.aidu.R;
import com.landatec.aidu.activity.GeneFAQActivity;
import com.landatec.aidu.bean.HelpListBean;
import com.landatec.aidu.utils.ActivityUtils;
import java.util.List;

/**
 * Question-and-answer list: title with the start of the answer; a tap opens the full answer
 * (GeneFAQActivity).
 */
public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.ViewHolder> {

    private Activity context;
    private List<HelpListBean.DataBeanX.ArticlesBean.DataBean> dataList;

    public HelpListAdapter(Activity context, List<HelpListBean.DataBeanX.ArticlesBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_help_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HelpListBean.DataBeanX.ArticlesBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Html.fromHtml runs only for non-empty content; null or empty content clears the text, so
        // a recycled row shows none of its previous answer.
        holder.tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
        // Setting two lines here on every bind caps the preview, whatever the layout declares.
        holder.tvContent.setMaxLines(2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getTitle());
                bundle.putString("content", bean.getContent());
                // The position is read when the row is tapped and is this row's index in dataList;
                // it can be NO_POSITION (-1) while the row is being removed.
                bundle.putInt("position", holder.getAdapterPosition());
                ActivityUtils.jumpToActivity(context, GeneFAQActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            line = itemView.findViewById(R.id.line);
        }
    }
}
