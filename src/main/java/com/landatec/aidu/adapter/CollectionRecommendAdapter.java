/*
 * Feeds a RecyclerView with a list of collected articles and draws each one with one of three row
 * layouts. getItemViewType picks the layout from the article's info: video first, then cover,
 * otherwise plain. onCreateViewHolder inflates that layout, and onBindViewHolder fills the
 * holder's ButterKnife-bound views from the same list entry. setData swaps the list and redraws
 * every row, while setTag and setCollectionClickListener supply the tag string and the callback
 * used by cover-row taps. Two static helpers indent a title past a tag view.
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
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.bean.CollectionArticleBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.TagTextView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectionRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance of this adapter shares it; getItemViewTypes overwrites it with the
     * view type of the last holder created, and within this class it is only written and returned.
     */
    public static int countflag;

    /**
     * 文字类型为文字
     */
    public static final int ITEMONE = 0;

    /**
     * 文字类型为无文字
     */
    public static final int ITEMTWO = 1;

    /**
     * 文字类型为视频
     */
    public static final int ITEMTHREE = 2;

    private boolean isCollected;
    /**
     * 用来存储数据
     */
    List<CollectionArticleBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * 用来设置点击监听
     */
    CollectionClickListener collectionClickListener;

    /**
     * Copied into every detail Bundle under the key "tag"; it stays null until setTag is called.
     */
    String tag;
    /**
     * Used for inflating rows and for Glide. The cover-row click casts it to Activity, so the
     * adapter must be built with an Activity context for those clicks to work.
     */
    Context context;


    /**
     * Only stores the context; the list starts empty, and the tag and listener stay unset until
     * their setters are called.
     */
    public CollectionRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Picks the row type from which fields of the entry's info are non-null, with video taking
     * priority. An entry with both a video and a cover gets ITEMTHREE, one with only a cover gets
     * ITEMONE, and one with neither gets ITEMTWO.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.get(position).getInfo().getVideo() != null) {
            return ITEMTHREE;
        } else if (data.get(position).getInfo().getCover() != null) {
            return ITEMONE;
        }
        return ITEMTWO;
    }

    /**
     * viewType is the layout selector returned by getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        getItemViewTypes(viewType);


        // The layout is chosen from viewType alone. The call above only updates countflag.
        if (viewType == ITEMONE) {

            return new ViewHolderOne(LayoutInflater.from(context).inflate(R.layout.main_recommed_item, parent, false));
        } else if (viewType == ITEMTWO) {

            return new ViewHolderTwo(LayoutInflater.from(context).inflate(R.layout.main_recommed_itemtwo, parent, false));
        } else if (viewType == ITEMTHREE) {

            return new ViewHolderThree(LayoutInflater.from(context).inflate(R.layout.main_recommed_itemthree, parent, false));
        }


        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branches on the holder's class rather than on the position's view type, so each branch
        // touches only the views its layout has.
        if (holder instanceof ViewHolderOne) {
            List<String> list = new ArrayList<>();
            if (data.get(position).getInfo().getTagged().size() > 0) {

                // The tag element is read as RecommendBean's TaggedBean, so the elements must be
                // of that type or this throws ClassCastException.
                list.add(data.get(position).getInfo().getTagged().get(0).getTag_name());
            }
            ((ViewHolderOne) holder).recommedTitle.setContentAndTag(data.get(position).getInfo().getTitle(), list);
            String timeall = data.get(position).getInfo().getCreated_at();
            // Keeps only the text before the first space of created_at, such as the date part of a
            // "date time" value. created_at must contain a space: without one, indexOf returns -1
            // and substring throws StringIndexOutOfBoundsException.
            String time = timeall.substring(0, timeall.indexOf(" "));
            ((ViewHolderOne) holder).tvTime.setText(time);
            ((ViewHolderOne) holder).tvDescribe.setText(data.get(position).getInfo().getSummary());
            ((ViewHolderOne) holder).tvCollectionNum.setText(String.valueOf(data.get(position).getInfo().getShow_collections()));
            ((ViewHolderOne) holder).tvCommentsNum.setText(String.valueOf(data.get(position).getInfo().getComments()));
            ((ViewHolderOne) holder).tvReadNum.setText("阅读 " + data.get(position).getInfo().getShow_views());
            Glide.with(context).load(data.get(position).getInfo().getCover_url()).into(((ViewHolderOne) holder).mImageview);
            ((ViewHolderOne) holder).checkCollection.setChecked(data.get(position).getInfo().isIsCollected());

            // TextUtils.isEmpty is true for both null and "". A missing cover URL therefore hides
            // the image with GONE, which also removes its space from the row, while any other URL
            // shows the view and loads the image into it.
            if (!TextUtils.isEmpty(this.data.get(position).getInfo().getCover_url())) {
                ((ViewHolderOne) holder).mImageview.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.get(position).getInfo().getCover_url()).into(((ViewHolderOne) holder).mImageview);
            } else {
                ((ViewHolderOne) holder).mImageview.setVisibility(View.GONE);
            }
            // throttleFirst lets the first click through and drops any further clicks for the next
            // two seconds, so a double tap opens the detail screen once. The lambda reads the list
            // at the position captured when this row was bound.
            RxView.clicks(holder.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        Bundle bundle = new Bundle();
                        // The id is sent as a string, and the collected flag and counts are
                        // whatever the list holds at the moment of the tap.
                        bundle.putString("articleID", String.valueOf(this.data.get(position).getInfo().getId()));
                        bundle.putString("tag", tag);
                        bundle.putBoolean("isCollected", this.data.get(position).getInfo().isIsCollected());
                        bundle.putInt("showCollectionNum", this.data.get(position).getInfo().getShow_collections());
                        bundle.putInt("CommentsNum", this.data.get(position).getInfo().getComments());
                        bundle.putInt("position", position);
                        bundle.putSerializable("bean",this.data.get(position).getInfo());
                        bundle.putString("detail", this.data.get(position).getInfo().getDetail_url());
                        bundle.putString("share_url", this.data.get(position).getInfo().getShare_url());
                        ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
                    });
            ((ViewHolderOne) holder).llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the article id and the bound position to the listener.
                    // setCollectionClickListener must have been called first, because the field is
                    // used without a null check.
                    collectionClickListener.setCollection(data.get(position).getInfo().getId(), position);
                }
            });


        } else if (holder instanceof ViewHolderTwo) {

            List<String> list = new ArrayList<>();
            if (data.get(position).getInfo().getTagged().size() > 0) {

                list.add(data.get(position).getInfo().getTagged().get(0).getTag_name());
            }
            ((ViewHolderTwo) holder).recommedTitle.setContentAndTag(data.get(position).getInfo().getTitle(), list);
            String timeall = data.get(position).getInfo().getCreated_at();
            // Same trimming as in the cover row, with the same need for a space in created_at.
            String time = timeall.substring(0, timeall.indexOf(" "));
            ((ViewHolderTwo) holder).tvTime.setText(time);
            ((ViewHolderTwo) holder).tvDescribe.setText(data.get(position).getInfo().getSummary());
            ((ViewHolderTwo) holder).tvCollectionNum.setText(String.valueOf(data.get(position).getInfo().getShow_collections()));
            ((ViewHolderTwo) holder).tvCommentsNum.setText(String.valueOf(data.get(position).getInfo().getComments()));
            ((ViewHolderTwo) holder).tvReadNum.setText("阅读 " + data.get(position).getInfo().getShow_views());
            ((ViewHolderTwo) holder).checkCollection.setChecked(data.get(position).getInfo().isIsCollected());

        } else if (holder instanceof ViewHolderThree) {

            List<String> list = new ArrayList<>();
            if (data.get(position).getInfo().getTagged().size() > 0) {

                list.add(data.get(position).getInfo().getTagged().get(0).getTag_name());
            }

            ((ViewHolderThree) holder).recommedTitle.setContentAndTag(data.get(position).getInfo().getTitle(), list);
            String timeall = data.get(position).getInfo().getCreated_at();
            // Same created_at trimming as the other two branches.
            String time = timeall.substring(0, timeall.indexOf(" "));
            ((ViewHolderThree) holder).tvTime.setText(time);
            ((ViewHolderThree) holder).tvDescribe.setText(data.get(position).getInfo().getSummary());
            ((ViewHolderThree) holder).tvCollectionNum.setText(String.valueOf(data.get(position).getInfo().getShow_collections()));
            ((ViewHolderThree) holder).tvCommentsNum.setText(String.valueOf(data.get(position).getInfo().getComments()));
            ((ViewHolderThree) holder).tvReadNum.setText("阅读 " + data.get(position).getInfo().getShow_views());
            // The video row loads the cover URL into imgVideo; unlike the cover row, it does not
            // test the URL or change the view's visibility.
            Glide.with(context).load(data.get(position).getInfo().getCover_url()).into(((ViewHolderThree) holder).imgVideo);
            ((ViewHolderThree) holder).checkCollection.setChecked(data.get(position).getInfo().isIsCollected());
        }

    }


    @Override
    public int getItemCount() {
        // Counts the list that setData last handed in; before any call, it is the empty list
        // created with the field, so no rows show.
        return data.size();
    }

    /**
     * Copies a known view type (0, 1 or 2) into the static countflag and returns it. For any other
     * value countflag keeps its old value, which is then returned; for example, if the last known
     * type was ITEMTWO, an input of 7 returns 1.
     */
    public int getItemViewTypes(int type) {
        switch (type) {
            case ITEMONE:
                //第一布局，文字
                countflag = ITEMONE;
                break;
            case ITEMTWO:
                countflag = ITEMTWO;
                break;
            case ITEMTHREE:
                countflag = ITEMTHREE;
                break;
            default:
                break;
        }
        return countflag;
    }

    //适配textView

    public static void calculateTag2(TextView tag, TextView title, String text) {
        // Defers the work until just before the next draw, because tag.getWidth() is still 0
        // before tag has been laid out.
        tag.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString spannableString = new SpannableString(text);
                // Indents only the first line of title by the tag's width plus 10dp, and later
                // lines by 0, so the first line starts past the tag. For example, a 120px tag at
                // density 2.0 gives 120 + 20 = 140px of first-line indent.
                spannableString.setSpan(new LeadingMarginSpan.Standard(tag.getWidth() + dip2px(tag.getContext(), 10), 0)
                        , 0
                        , spannableString.length()
                        , Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                );
                title.setText(spannableString);
                // Removing the listener inside the callback makes this a one-shot step. If it
                // stayed registered, the span would be rebuilt and setText called before every
                // frame.
                tag.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels the current frame, so the view is drawn afresh with the
                // new text instead of showing the old text for one frame.
                return false;
            }
        });


    }

    /**
     * Converts density-independent pixels to pixels and rounds to nearest by adding 0.5 before the
     * cast truncates. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
     */
    public static int dip2px(Context context, double dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    public void setData(List<CollectionArticleBean.DataBeanX.DataBean> data) {

        // Keeps the caller's list itself rather than a copy, so the caller's later changes to it
        // reach the screen only after another notify call. Passing null makes getItemCount throw.
        this.data = data;
        // Rebinds every row, since the adapter keeps no record of which entries changed.
        notifyDataSetChanged();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public void setCollectionClickListener(CollectionClickListener collectionClickListener) {
        this.collectionClickListener = collectionClickListener;
    }

    /**
     * Callback for the collect area of a cover row; it receives the article id and the adapter
     * position that was bound.
     */
    public interface CollectionClickListener {
        void setCollection(int articleId, int position);
    }


    /**
     * Holder for the text-and-cover layout; ButterKnife.bind in the constructor fills its eleven
     * annotated fields.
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

        ViewHolderOne(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. They are null until this line runs, so it
            // has to stay in the constructor, ahead of any onBindViewHolder access.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the layout without a cover image; it has the same fields as ViewHolderOne except
     * mImageview.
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

        ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the video layout, which adds imgVideo and a play icon to the fields of the plain
     * layout.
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

        ViewHolderThree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
