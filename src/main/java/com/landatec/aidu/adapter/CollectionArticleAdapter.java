/*
 * Shows collected articles as RecyclerView rows and picks one of two layouts per item by whether
 * the item has a cover URL. getItemViewType returns the layout code, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills the title, date and read count,
 * then attaches a throttled click that opens BannerArticleDetailsActivity with the item's fields
 * in a Bundle. The list and the tag come from setData and setTag. The context must be an Activity,
 * because the click handler casts it.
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
import com.landatec.aidu.bean.CollectionArticleBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectionArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Null until setData runs, so setData must be called before the adapter counts or binds rows.
     */
    List<CollectionArticleBean.DataBeanX.DataBean> data;
    /**
     * Copied as-is into every detail-screen Bundle; it stays null if setTag was never called.
     */
    String tag;

    public CollectionArticleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // getItemViewType returns 1 for an item with an empty cover URL; any other value,
        // including 0, gets the covered layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_article_no_cover_, viewGroup, false);
            return new ViewHolderNoCover(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_article, viewGroup, false);
            return new ViewHolderArticle(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolderArticle) {
            ViewHolderArticle holder = (ViewHolderArticle) viewHolder;
            holder.tvTitle.setText(data.get(i).getInfo().getTitle());

            // The date text is everything before the first space, so a created_at shaped like
            // yyyy-MM-dd HH:mm:ss shows only yyyy-MM-dd. The value needs a space, because indexOf
            // would return -1 and substring would throw.
            String time = data.get(i).getInfo().getCreated_at();
            //格式yyyy-MM-dd HH:mm:ss
            String timeStr = time.substring(0, time.indexOf(" "));

            holder.tvTime.setText(timeStr);
            holder.tvRead.setText(data.get(i).getInfo().getShow_views() + "  阅读");

            if (!TextUtils.isEmpty(data.get(i).getInfo().getCover_url())) {
                // The cover URL gets "-thumb" appended and is drawn with rounded corners by a
                // GlideRoundTransform built with 4.
                Glide.with(context).load(data.get(i).getInfo().getCover_url() + "-thumb")
                        .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                        .into(holder.imgCover);
            }else {
                holder.imgCover.setVisibility(View.GONE);//没有封面
            }
            // The tv_top label is hidden on every row of this list.
            holder.tvTop.setVisibility(View.GONE);
            // throttleFirst passes the first click in each two-second window and drops the rest,
            // so a quick double tap opens the detail screen once.
            RxView.clicks(holder.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        Bundle bundle = new Bundle();
                        // The id becomes a String by concatenation, so the receiver reads
                        // articleID as text.
                        bundle.putString("articleID", data.get(i).getInfo().getId() + "");
                        bundle.putString("tag", tag);//为了区分是哪儿进来的
                        bundle.putBoolean("isCollected", data.get(i).getInfo().isIsCollected());
                        bundle.putInt("showCollectionNum", data.get(i).getInfo().getShow_collections());
                        bundle.putInt("CommentsNum", data.get(i).getInfo().getComments());
                        bundle.putInt("position", i);
                        // The whole info object is also passed as a Serializable, alongside the
                        // separate fields.
                        bundle.putSerializable("bean", data.get(i).getInfo());
                        bundle.putString("detail",data.get(i).getInfo().getDetail_url());
                        bundle.putString("share_url",data.get(i).getInfo().getShare_url());
                        ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
                    });

        } else if (viewHolder instanceof ViewHolderNoCover) {

            ViewHolderNoCover holder = (ViewHolderNoCover) viewHolder;
            // Same steps as the covered row without any image loading, because this layout has no
            // cover view.
            holder.tvTitle.setText(data.get(i).getInfo().getTitle());

            String time = data.get(i).getInfo().getCreated_at();
            //格式yyyy-MM-dd HH:mm:ss
            String timeStr = time.substring(0, time.indexOf(" "));

            holder.tvTime.setText(timeStr);
            holder.tvRead.setText(data.get(i).getInfo().getShow_views() + "  阅读");

            holder.tvTop.setVisibility(View.GONE);
            // Builds the same Bundle and throttled click as the covered row, so both layouts open
            // the same detail screen with the same keys.
            RxView.clicks(holder.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("articleID", data.get(i).getInfo().getId() + "");
                        bundle.putString("tag", tag);//为了区分是哪儿进来的
                        bundle.putBoolean("isCollected", data.get(i).getInfo().isIsCollected());
                        bundle.putInt("showCollectionNum", data.get(i).getInfo().getShow_collections());
                        bundle.putInt("CommentsNum", data.get(i).getInfo().getComments());
                        bundle.putInt("position", i);
                        bundle.putSerializable("bean", data.get(i).getInfo());
                        bundle.putString("detail",data.get(i).getInfo().getDetail_url());
                        bundle.putString("share_url",data.get(i).getInfo().getShare_url());
                        ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
                    });

        }
    }

    @Override
    public int getItemCount() {
        // Throws if setData was never called, because data starts out null.
        return data.size();
    }

    /**
     * An empty or null cover URL gives 1, since TextUtils.isEmpty treats both as empty; any other
     * URL gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        //没有封面
        if (TextUtils.isEmpty(data.get(position).getInfo().getCover_url())) {
            return 1;
        } else {
            return 0;
        }

    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Keeps the caller's list object itself and asks the RecyclerView to rebind all rows.
     */
    public void setData(List<CollectionArticleBean.DataBeanX.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holds a look-more text and a nested RecyclerView, which ButterKnife binds from the row view
     * in the constructor.
     */
    static class ViewHolderZhuanti extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_look_more)
        TextView tvLookMore;
        @BindView(R.id.mRecyclerview)
        RecyclerView mRecyclerview;

        ViewHolderZhuanti(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the covered layout. ButterKnife.bind fills the annotated fields from itemView in
     * the constructor, so they are ready before onBindViewHolder.
     */
    static class ViewHolderArticle extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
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

        ViewHolderArticle(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same fields as ViewHolderArticle without imgCover, matching the layout that has no cover.
     */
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

        ViewHolderNoCover(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
