/*
 * Pages through question cards in a loop. For a non-empty list the adapter reports
 * Integer.MAX_VALUE items and maps each position back onto the list with a modulo, so scrolling
 * keeps wrapping around. Each card is at least the screen width and shows the title and the HTML
 * content as styled text. A tap opens GeneFAQActivity with the title, the raw content and the
 * card's index in the real list.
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
import com.landatec.aidu.bean.GeneShopBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Gene-testing question cards paged sideways without end; a tap opens the full answer.
 */
public class GeneArticleAdapter extends RecyclerView.Adapter<GeneArticleAdapter.ViewHolder> {

    private Activity context;
    private List<GeneShopBean.DataBeanX.ArticleBean> dataList;

    public GeneArticleAdapter(Activity context, List<GeneShopBean.DataBeanX.ArticleBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_gene_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // endless paging: the list repeats, so position is taken modulo its size
        final GeneShopBean.DataBeanX.ArticleBean bean = dataList.get(position % dataList.size());
        // A minimum width equal to the display width makes one card fill a screen-wide page.
        holder.itemView.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        holder.tvTitle.setText(bean.getTitle());
        // Html.fromHtml is called only for non-empty content; otherwise the text is cleared, so a
        // recycled card keeps none of its old text.
        holder.tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getTitle());
                bundle.putString("content", bean.getContent());
                // The same modulo turns the huge adapter position into a list index; with 3
                // articles, position 7 sends 1.
                bundle.putInt("position", holder.getAdapterPosition() % dataList.size());
                ActivityUtils.jumpToActivity(context, GeneFAQActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null or empty list keeps the modulo in onBindViewHolder from
        // dividing by zero; otherwise the count is effectively endless.
        return dataList == null || dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
