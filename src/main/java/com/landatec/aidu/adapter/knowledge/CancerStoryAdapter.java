/*
 * Binds article beans to rows of title, date with read count, and an optional cover. The creation
 * time is cut to its date before display, and the cover is hidden when there is no cover URL. A
 * tap sends the article id as a string under "articleID" to BannerArticleDetailsActivity through
 * ActivityUtils.jumpToActivity.
 */
package com.landatec.aidu.adapter.knowledge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.bean.KnowledgeArticleBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;
import java.util.List;

/**
 * Anti-cancer story articles: cover, title, date and reads; a tap opens the article.
 */
public class CancerStoryAdapter extends RecyclerView.Adapter<CancerStoryAdapter.ViewHolder> {

    private Activity context;
    /**
     * Kept as given; getItemCount treats null as empty.
     */
    private List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> dataList;

    public CancerStoryAdapter(Activity context, List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cancer_story_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        String time = bean.getCreated_at();
        // only the date part of "yyyy-MM-dd HH:mm:ss"
        if (time != null && time.contains(" ")) {
            // Keeps everything before the first space; a value with no space is shown whole.
            time = time.substring(0, time.indexOf(" "));
        }
        // Four spaces separate the date from the read count, giving "yyyy-MM-dd    120  阅读" for
        // 120 reads.
        holder.tvTime.setText(time + "    " + bean.getShow_views() + "  阅读");
        if (!TextUtils.isEmpty(bean.getCover_url())) {
            holder.imgCover.setVisibility(View.VISIBLE);
            // Loads the cover URL with "-thumb" appended, rounded through GlideRoundTransform with
            // 4.
            Glide.with(context).load(bean.getCover_url() + "-thumb")
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                    .into(holder.imgCover);
        } else {
            // Hidden rather than left showing, so a recycled holder does not keep another
            // article's cover; the view is made visible again whenever a cover exists.
            holder.imgCover.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The receiving page must read the same key "articleID", capitalised exactly as
                // here.
                bundle.putString("articleID", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, BannerArticleDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
