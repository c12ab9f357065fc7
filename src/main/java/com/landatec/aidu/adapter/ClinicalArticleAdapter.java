/*
 * Presents articles as an endlessly scrolling list: getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder maps each adapter position onto the article list with position modulo its size,
 * so the entries repeat in order. Each row shows the title and the HTML content rendered as styled
 * text, and is at least as wide as the screen. Tapping a row opens GeneFAQActivity with that
 * article's title, content and wrapped index in a Bundle.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.GeneFAQActivity;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.bean.ClinicalListBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

public class ClinicalArticleAdapter extends RecyclerView.Adapter<ClinicalArticleAdapter.ViewHolder> {
    Context context;
    List<ClinicalListBean.DataBeanXX.ArticlesBean.DataBean> dataList;

    public ClinicalArticleAdapter(Context context, List<ClinicalListBean.DataBeanXX.ArticlesBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ClinicalArticleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout width and height on the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_gene_article, null,false);
        return new ClinicalArticleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClinicalArticleAdapter.ViewHolder holder, int position) {
        float[] deviceDisplaySize = getDeviceDisplaySize(MyApplication.getContext());
        // The screen width is read from the application context's display metrics on every bind.
        holder.itemView.setMinimumWidth((int) deviceDisplaySize[0]);
        // With 5 articles, adapter position 12 shows entry 12 % 5 = 2, and the click handler
        // recomputes that same index.
        holder.tvTitle.setText(dataList.get(position % dataList.size()).getTitle());
        holder.tvContent.setText(Html.fromHtml(dataList.get(position % dataList.size()).getContent()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", dataList.get(position % dataList.size()).getTitle());
                bundle.putString("content", dataList.get(position % dataList.size()).getContent());
                // The position extra is the wrapped list index, 2 in that example, not the raw
                // adapter position.
                bundle.putInt("position", position % dataList.size());
                // The stored context is cast to Activity, so the adapter must be built with one.
                ActivityUtils.jumpToActivity((Activity)context, GeneFAQActivity.class,bundle);
            }
        });
    }

    public static float[] getDeviceDisplaySize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels, dm.heightPixels};
    }
    @Override
    public int getItemCount() {
        // Lets the list keep scrolling far past the data, because every position is wrapped back
        // into range when bound.
        return Integer.MAX_VALUE;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
