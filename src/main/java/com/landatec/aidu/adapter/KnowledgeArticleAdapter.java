/*
 * Shows a RecyclerView list of knowledge articles and picks one of two row layouts by whether an
 * article has a cover URL. getItemViewType returns 1 for an empty cover URL, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder according to its class.
 * Tapping a row reports events through Utils and then opens BannerArticleDetailsActivity with the
 * article id. A non-empty cancerId adds one more event before the others.
 */
package com.landatec.aidu.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.bean.KnowledgeArticleBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class KnowledgeArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> dataList;
    /**
     * May be empty or null, in which case the extra cancer-related event is skipped on tap.
     */
    String cancerId;

    /**
     * context must be an Activity, because the click handler casts it to one to start the details
     * screen.
     */
    public KnowledgeArticleAdapter(Context context, List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> dataList, String cancerId) {
        this.context = context;
        this.dataList = dataList;
        this.cancerId = cancerId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 comes from getItemViewType for articles with no cover URL; any other value
        // gets the cover layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_article_no_cover_, parent, false);
            return new ViewHolderNoCover(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_article, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderNoCover) {
            ViewHolderNoCover viewHolderNoCover = (ViewHolderNoCover) holder;

            viewHolderNoCover.tvTitle.setText(dataList.get(position).getTitle());

            String time = dataList.get(position).getCreated_at();
            // Keeps only the text before the first space, so a created_at of "day time" shows as
            // "day"; the value must contain a space.
            time = time.substring(0,time.indexOf(" "));
            viewHolderNoCover.tvTime.setText(time);
            viewHolderNoCover.tvRead.setText(dataList.get(position).getShow_views() + "  阅读");

            viewHolderNoCover.tvTop.setVisibility(View.GONE);

        } else if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tvTitle.setText(dataList.get(position).getTitle());

            String time = dataList.get(position).getCreated_at();
            time = time.substring(0,time.indexOf(" "));
            viewHolder.tvTime.setText(time);
            viewHolder.tvRead.setText(dataList.get(position).getShow_views() + "  阅读");

            // A cover image is loaded from the cover URL with "-thumb" appended, and
            // GlideRoundTransform rounds its corners with radius 4.
            if (!TextUtils.isEmpty(dataList.get(position).getCover_url())) {
                Glide.with(context).load(dataList.get(position).getCover_url() + "-thumb")
                        .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                        .into(viewHolder.imgCover);
            } else {
                viewHolder.imgCover.setVisibility(View.GONE);
            }

            viewHolder.tvTop.setVisibility(View.GONE);
        }


        // throttleFirst passes the first tap and drops any others within 2 seconds, so a quick
        // double tap opens the details screen once.
        RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(object -> {
            if(!TextUtils.isEmpty(cancerId)) {
                Utils.MobEventValue(context,"event_knowledge_cancer_encyclopedia_related ", "cancerId",cancerId);
            }
            Utils.MobEvent(context,"event_recommend_artical");
                Bundle bundle = new Bundle();
                // The id goes into the bundle as a String under the key articleID, using the
                // position captured when this row was bound.
                bundle.putString("articleID", String.valueOf(dataList.get(position).getId()));
                ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class,bundle);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null cover URL selects layout 1 (no cover); anything else selects 0.
        if (TextUtils.isEmpty(dataList.get(position).getCover_url())) {
            return 1;
        } else {
            return 0;
        }
    }

    static class ViewHolderNoCover extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.line)
        View line;


        ViewHolderNoCover(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.line)
        View line;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
