/*
 * Shows a list of recommended articles in a RecyclerView using three row layouts: one for items
 * with a video, one for items with a cover, and one for text-only items. getItemViewType picks the
 * layout for each item, onCreateViewHolder inflates it into the matching holder, and
 * onBindViewHolder fills the title, first tag, date part, summary, counts and collection state
 * from the item at that position. The list comes from setData, which replaces it and redraws all
 * rows. A tap on a row, throttled to one per 2 seconds, logs an analytics event and opens the
 * article detail screen. A tap on the collection area of a cover row goes to the listener set with
 * setCollectionClickListener.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.bean.RecommendBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.landatec.aidu.weight.TagTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData supplies a list.
     */
    List<RecommendBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Used for inflating, image loading, analytics and navigation; the row tap casts it to
     * Activity, so it must be an Activity.
     */
    Context context;
    String tag;
    private boolean isCollected;
    CollectionClickListener collectionClickListener;
    public static final int ITEMONE = 0;
    public static final int ITEMTWO = 1;
    public static final int ITEMTHREE = 2;
    /**
     * Shared by every adapter instance; it holds the last type returned by getItemViewTypes and is
     * overwritten on each getItemViewType call.
     */
    public static int countflag;


    public RecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Video is checked before cover, so an item with both gets the video layout (type 2), and
        // an item with neither gets type 1, the text-only layout.
        if (data.get(position).getVideo() != null) {
            /*video content*/
            return getItemViewTypes(ITEMTHREE);
        } else if (data.get(position).getCover() != null) {
            /*content with cover image*/
            return getItemViewTypes(ITEMONE);
        }
        /*text-only content*/
        return getItemViewTypes(ITEMTWO);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0, 1 and 2 map to the cover, text and video layouts, and any other value returns
        // null; each inflate passes parent for layout params but does not attach, since
        // RecyclerView adds the row itself.
        if(viewType==ITEMONE)
        return new ViewHolderOne(LayoutInflater.from(context).inflate(R.layout.main_recommed_item, parent, false));

         if(viewType==ITEMTWO)
        return new ViewHolderTwo(LayoutInflater.from(context).inflate(R.layout.main_recommed_itemtwo, parent, false));

         if(viewType==ITEMTHREE)
        return new ViewHolderThree(LayoutInflater.from(context).inflate(R.layout.main_recommed_itemthree, parent, false));

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderOne) {
            // All three branches fill a row the same way: first tag only, and created_at cut at
            // its first space (for example "AB CD" shows "AB"). A created_at with no space makes
            // indexOf return -1, and substring then throws.
            final List<String> tagText = new ArrayList<>();
            // Only the first tag is used; with no tags the title is set with an empty tag list.
            if (data.get(position).getTagged().size() > 0)
                tagText.add(data.get(position).getTagged().get(0).getTag_name());
            ((ViewHolderOne) holder).recommedTitle.setContentAndTag(data.get(position).getTitle(), tagText);
            ((ViewHolderOne) holder).tvTime.setText(data.get(position).getCreated_at().substring(0, data.get(position).getCreated_at().indexOf(" ")));
            ((ViewHolderOne) holder).tvDescribe.setText(data.get(position).getSummary());
            ((ViewHolderOne) holder).tvCollectionNum.setText(String.valueOf(data.get(position).getShow_collections()));
            ((ViewHolderOne) holder).tvCommentsNum.setText(String.valueOf(data.get(position).getComments()));
            ((ViewHolderOne) holder).tvReadNum.setText("阅读 " + data.get(position).getShow_views());
            // isEmpty covers both null and "", so a row without a cover URL hides the image with
            // GONE and frees its space; the VISIBLE branch undoes that when a recycled row gets an
            // item with a cover.
            if (!TextUtils.isEmpty(data.get(position).getCover_url())) {
                ((ViewHolderOne) holder).mImageview.setVisibility(View.VISIBLE);
                // Loads the cover asynchronously into the image view through a rounded-corner
                // transform, passing the radius argument 2 as given.
                Glide.with(context).load(data.get(position).getCover_url()).apply(new RequestOptions().transform(new GlideRoundTransform(context, 2)))
                        .into(((ViewHolderOne) holder).mImageview);
            } else {
                ((ViewHolderOne) holder).mImageview.setVisibility(View.GONE);
            }
            ((ViewHolderOne) holder).checkCollection.setChecked(data.get(position).isIsCollected());

            // throttleFirst lets the first tap through and drops further taps for 2 seconds, so a
            // quick double tap opens the details only once; position is the value captured when
            // the row was bound.
            RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                Map<String, String> map = new HashMap<>();
                // The analytics event and the detail screen get the same id, under the keys
                // "articleId" and "articleID" respectively.
                map.put("articleId", String.valueOf(data.get(position).getId()));
                MobclickAgent.onEvent(context, "event_home_recommend_article",map);
                Bundle bundle = new Bundle();
                bundle.putString("articleID", String.valueOf(data.get(position).getId()));
                // The cast to Activity fails if the adapter was built with a context that is not
                // an Activity.
                ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
            });
            ((ViewHolderOne) holder).llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only cover rows pass collection taps on; the listener must be set before the
                    // first tap, or this call throws a NullPointerException.
                    collectionClickListener.setCollection(data.get(position).getId(), position);
                }
            });


        } else if (holder instanceof ViewHolderTwo) {
            // Fills the row the same way as the cover row but without an image; this row type has
            // no collection tap handler.
            final List<String> tagText = new ArrayList<>();
            if (data.get(position).getTagged().size() > 0)
                tagText.add(data.get(position).getTagged().get(0).getTag_name());
            ((ViewHolderTwo) holder).recommedTitle.setContentAndTag(data.get(position).getTitle(), tagText);
            ((ViewHolderTwo) holder).tvTime.setText(data.get(position).getCreated_at().substring(0, data.get(position).getCreated_at().indexOf(" ")));
            ((ViewHolderTwo) holder).tvDescribe.setText(data.get(position).getSummary());
            ((ViewHolderTwo) holder).tvCollectionNum.setText(String.valueOf(data.get(position).getShow_collections()));
            ((ViewHolderTwo) holder).tvCommentsNum.setText(String.valueOf(data.get(position).getComments()));
            ((ViewHolderTwo) holder).tvReadNum.setText("阅读 " + data.get(position).getShow_views());
            ((ViewHolderTwo) holder).checkCollection.setChecked(data.get(position).isIsCollected());
            RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                Map<String, String> map = new HashMap<>();
                map.put("articleId", String.valueOf(data.get(position).getId()));
                MobclickAgent.onEvent(context, "event_home_recommend_article",map);
                Bundle bundle = new Bundle();
                bundle.putString("articleID", String.valueOf(data.get(position).getId()));
                ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
            });
        } else if (holder instanceof ViewHolderThree) {
            final List<String> tagText = new ArrayList<>();
            if (data.get(position).getTagged().size() > 0)
                tagText.add(data.get(position).getTagged().get(0).getTag_name());
            ((ViewHolderThree) holder).recommedTitle.setContentAndTag(data.get(position).getTitle(), tagText);
            ((ViewHolderThree) holder).tvTime.setText(data.get(position).getCreated_at().substring(0, data.get(position).getCreated_at().indexOf(" ")));
            ((ViewHolderThree) holder).tvDescribe.setText(data.get(position).getSummary());
            ((ViewHolderThree) holder).tvCollectionNum.setText(String.valueOf(data.get(position).getShow_collections()));
            ((ViewHolderThree) holder).tvCommentsNum.setText(String.valueOf(data.get(position).getComments()));
            ((ViewHolderThree) holder).tvReadNum.setText("阅读 " + data.get(position).getShow_views());

            // The video row always loads cover_url into its thumbnail, with a corner radius
            // computed by Utils.dp2px(2f).
            Glide.with(context).load(data.get(position).getCover_url()).apply(new RequestOptions().transform(new GlideRoundTransform(context, Utils.dp2px(2f))))
                    .into(((ViewHolderThree) holder).imgVideo);
            ((ViewHolderThree) holder).checkCollection.setChecked(data.get(position).isIsCollected());
            RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                Map<String, String> map = new HashMap<>();
                map.put("articleId", String.valueOf(data.get(position).getId()));
                MobclickAgent.onEvent(context, "event_home_recommend_article",map);
                Bundle bundle = new Bundle();
                bundle.putString("articleID", String.valueOf(data.get(position).getId()));
                ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
            });
        }
    }



    @Override
    public int getItemCount() {
        // The count follows whatever list setData last stored.
        return data.size();
    }


    /**
     * Holder for cover rows; ButterKnife.bind fills its fields through
     * RecommendAdapter$ViewHolderOne_ViewBinding.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.mImageview)
        ImageView mImageview;
        @BindView(R.id.recommed_title)
        TagTextView recommedTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_collection_num)
        TextView tvCollectionNum;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.check_collection)
        CheckBox checkCollection;

        ViewHolderOne(View view) {
            super(view);
            // Binding in the constructor sets every field before onBindViewHolder reads it.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for text-only rows; it has the same fields as the cover holder minus the image view.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.recommed_title)
        TagTextView recommedTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_collection_num)
        TextView tvCollectionNum;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.check_collection)
        CheckBox checkCollection;

        ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for video rows; unlike the other two it is an inner, non-static class, so each
     * instance keeps a reference to its adapter.
     */
    class ViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.recommed_title)
        TagTextView recommedTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.image_play)
        ImageView imagePlay;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_collection_num)
        TextView tvCollectionNum;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.check_collection)
        CheckBox checkCollection;


        ViewHolderThree(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns its argument unchanged for 0, 1 or 2 and records it in countflag. Any other value
     * leaves countflag as it was and returns that earlier value; for example, a call with 2
     * followed by a call with 5 returns 2.
     */
    public int getItemViewTypes(int itemstypes) {
        switch (itemstypes) {
            /*大图*/
            case ITEMONE:
                countflag = ITEMONE;
                break;
            /*文字*/
            case ITEMTWO:
                countflag = ITEMTWO;
                break;
            /*视频*/
            case ITEMTHREE:
                countflag = ITEMTHREE;
                break;
        }
        return countflag;
    }

    /**
     * Indents the first line of title so it starts after tag. It waits for the pre-draw pass, when
     * tag has a measured width, then sets a first-line margin of the tag width plus 10dp and 0 for
     * the remaining lines; for example, a 120 px tag at density 2 gives a 140 px indent.
     */
    public static void calculateTag2(final TextView tag, final TextView title, final String text) {
        tag.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString ss = new SpannableString(text);
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(tag.getWidth() + dip2px(tag.getContext(), 10), 0);
                int end = ss.length();
                // The span covers the whole text, and EXCLUSIVE_INCLUSIVE extends it to text
                // inserted at the end.
                ss.setSpan(span, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                title.setText(ss);
                // Removing the listener makes this run only once; returning false cancels the
                // current draw, so the next frame uses the new text.
                tag.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;

            }
        });
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating; for
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setData(List<RecommendBean.DataBeanX.DataBean> data) {
        // The list is stored by reference, not copied; notifyDataSetChanged makes every visible
        // row rebind against it.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Receives the article id and adapter position when the collection area of a cover row is
     * tapped.
     */
    public interface CollectionClickListener {
        void setCollection(int id, int position);
    }

    public void setCollectionClickListener(CollectionClickListener collectionClickListener) {
        this.collectionClickListener = collectionClickListener;
    }
}
