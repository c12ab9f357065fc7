/*
 * Feeds a RecyclerView of circle posts, choosing one of four row layouts per post and filling it
 * from the post bean. getItemViewType classes each post as video, text-only, single-image or
 * multi-image. onCreateViewHolder inflates the matching layout into a holder whose views
 * ButterKnife binds. onBindViewHolder then fills the author, location, time, counts, media and
 * comment preview. A tap on the avatar opens the author's profile, a tap on the row opens the post
 * detail, and a tap on the like area goes to the LikeCallBack set by the host. The host supplies
 * posts through setData and must set the callback before a like area is tapped.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.CircleDetailActivity;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllPeopleCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, Glide, preferences and as the Activity that starts other screens. The
     * casts in the click paths require it to be an Activity.
     */
    Context context;
    /**
     * View type codes: getItemViewType returns one of these four, and onCreateViewHolder maps each
     * back to a layout.
     */
    private int type_text = 0;
    private int type_video = 1;
    private int type_pic_one = 2;
    private int type_pic_more = 3;
    /**
     * Starts empty, so getItemCount is 0 before setData. After setData it is the caller's own list
     * object, not a copy.
     */
    List<CircleBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    public AllPeopleCircleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. The holder's
     * constructor binds its views at once, so each layout must contain every id its holder
     * declares.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == type_text) {
            View view = inflater.inflate(R.layout.item_adapter_circle_pic_text, parent, false);
            return new ViewHolderText(view);
        } else if (viewType == type_pic_one) {
            View view = inflater.inflate(R.layout.item_adapter_circle_pic_one, parent, false);
            return new ViewHolderPicOne(view);
        } else if (viewType == type_video) {
            View view = inflater.inflate(R.layout.item_adapter_circle_pic_video, parent, false);
            return new ViewHolderVideo(view);
        } else {
            // Reached only for type_pic_more, since getItemViewType returns no other code.
            View view = inflater.inflate(R.layout.item_adapter_circle_pic_more, parent, false);
            return new ViewHolderPicMore(view);
        }
    }

    /**
     * Takes the post at position and fills the holder according to its class. Every branch repeats
     * the avatar, location, time, counters and comment-preview steps and adds its own media. Each
     * listener captures the position passed here, so a click reports the index the row had when it
     * was last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CircleBean.DataBeanX.DataBean dataBean = dataList.get(position);
        if (holder instanceof ViewHolderText) {
            ViewHolderText viewHolderText = (ViewHolderText) holder;
            viewHolderText.imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToDetail(position);
                }
            });
            // The mImgviewPhoto image comes from the saved "photo" preference, so it is the same
            // for every row. imgUserPhoto, by contrast, shows the post author's avatar.
            String photo = (String) SPUtils.getParam(context, "photo", "");
            // Circle-cropped avatar; the default person drawable shows while loading and when the
            // load fails.
            Glide.with(context).load(dataBean.getUser().getAvatar_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderText.imgUserPhoto);
            Glide.with(context).load(photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderText.mImgviewPhoto);
            // Shows "province city" only when both parts are non-empty, e.g. "A" and "B" give "A
            // B". If either is empty, the fixed unknown-location text is used.
            if (!TextUtils.isEmpty(dataBean.getUser().getCity()) && !TextUtils.isEmpty(dataBean.getUser().getProvince())) {
                viewHolderText.tvCity.setText(dataBean.getUser().getProvince() + " " + dataBean.getUser().getCity());
            } else {
                viewHolderText.tvCity.setText("未知位置");
            }
            viewHolderText.tvContent.setText(dataBean.getContent());
            setShowTime(viewHolderText.tvTime, position);
            // The like and comment counts come from the bean's totals, not from the size of the
            // comment list.
            viewHolderText.tvAttentionNum.setText(String.valueOf(dataBean.getSupports()));
            viewHolderText.tvCommentsNum.setText(String.valueOf(dataBean.getComments()));
            viewHolderText.tvUserName.setText(String.valueOf(dataBean.getUser().getName()));
            // Mirrors the bean's liked flag. The adapter sets no listener on the checkbox; taps on
            // llCollection go to likeCallback instead.
            viewHolderText.checkAttention.setChecked(dataBean.isIsSupported());
            // No comments hides the whole preview block. One or two comments show the list without
            // tvLoadMore. Three or more also show tvLoadMore, e.g. 3 gives VISIBLE and 2 gives
            // GONE.
            if (dataBean.getCommentsList().size() > 0) {
                if (dataBean.getCommentsList().size() > 2) {
                    viewHolderText.tvLoadMore.setVisibility(View.VISIBLE);
                } else {
                    viewHolderText.tvLoadMore.setVisibility(View.GONE);
                }
                // A new layout manager and a new CircleCommentAdapter are set on every bind
                // because holders are reused for other posts.
                viewHolderText.mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(context));
                viewHolderText.mRecyclerviewComment.setAdapter(new CircleCommentAdapter(context, dataBean.getCommentsList()));
                viewHolderText.llPeopleComments.setVisibility(View.VISIBLE);
            } else {
                viewHolderText.llPeopleComments.setVisibility(View.GONE);
            }

            viewHolderText.llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands only the position to the host. The adapter changes neither the bean
                    // nor the checkbox itself.
                    likeCallback.likeClick(position);
                }
            });

        } else if (holder instanceof ViewHolderPicOne) {
            ViewHolderPicOne viewHolderPicOne = (ViewHolderPicOne) holder;
            viewHolderPicOne.imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToDetail(position);
                }
            });
            // An empty text hides the content view (GONE), so it takes no space in the row.
            if (TextUtils.isEmpty(dataBean.getContent())) {
                viewHolderPicOne.tvContent.setVisibility(View.GONE);
            } else {
                viewHolderPicOne.tvContent.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dataBean.getUser().getCity()) && !TextUtils.isEmpty(dataBean.getUser().getProvince())) {
                viewHolderPicOne.tvCity.setText(dataBean.getUser().getProvince() + " " + dataBean.getUser().getCity());
            } else {
                viewHolderPicOne.tvCity.setText("未知位置");
            }
            String photo = (String) SPUtils.getParam(context, "photo", "");
            Glide.with(context).load(dataBean.getUser().getAvatar_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderPicOne.imgUserPhoto);
            Glide.with(context).load(photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderPicOne.mImgviewPhoto);
            viewHolderPicOne.tvContent.setText(dataBean.getContent());
            setShowTime(viewHolderPicOne.tvTime, position);
            viewHolderPicOne.tvAttentionNum.setText(String.valueOf(dataBean.getSupports()));
            viewHolderPicOne.tvCommentsNum.setText(String.valueOf(dataBean.getComments()));
            viewHolderPicOne.tvUserName.setText(String.valueOf(dataBean.getUser().getName()));
            // This holder is chosen only when the post has exactly one image, so index 0 exists.
            // The thumbnail is loaded from that URL with "-thumb" appended and rounded by
            // GlideRoundTransform with 2.
            Glide.with(context).load(dataBean.getImages().get(0) + "-thumb")
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context, 2)))
                    .placeholder(R.mipmap.img_error_pic)
                    .error(R.mipmap.img_error_pic)
                    .into(viewHolderPicOne.imgPic);
            viewHolderPicOne.mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(context));
            viewHolderPicOne.mRecyclerviewComment.setAdapter(new CircleCommentAdapter(context, dataBean.getCommentsList()));

            viewHolderPicOne.checkAttention.setChecked(dataBean.isIsSupported());
            if (dataBean.getCommentsList().size() > 0) {
                if (dataBean.getCommentsList().size() > 2) {
                    viewHolderPicOne.tvLoadMore.setVisibility(View.VISIBLE);
                } else {
                    viewHolderPicOne.tvLoadMore.setVisibility(View.GONE);
                }
                viewHolderPicOne.mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(context));
                viewHolderPicOne.mRecyclerviewComment.setAdapter(new CircleCommentAdapter(context, dataBean.getCommentsList()));
                viewHolderPicOne.llPeopleComments.setVisibility(View.VISIBLE);
            } else {
                viewHolderPicOne.llPeopleComments.setVisibility(View.GONE);
            }

            viewHolderPicOne.llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    likeCallback.likeClick(position);
                }
            });

            // Opens a full-screen preview of the image at its plain URL, without the thumbnail
            // suffix, with original-image and close buttons shown.
            viewHolderPicOne.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImagePreview.getInstance().setContext(context).setIndex(0)
                            .setShowOriginButton(true)
                            .setShowCloseButton(true)
                            .setImage(dataBean.getImages().get(0)).start();
                }
            });

        } else if (holder instanceof ViewHolderPicMore) {
            // Hides the content view when there is no text, just as the single-image and video
            // rows do.
            if (TextUtils.isEmpty(dataBean.getContent())) {
                ((ViewHolderPicMore) holder).tvContent.setVisibility(View.GONE);
            } else {
                ((ViewHolderPicMore) holder).tvContent.setVisibility(View.VISIBLE);
            }
            ViewHolderPicMore viewHolderPicMore = ((ViewHolderPicMore) holder);

            viewHolderPicMore.imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToDetail(position);
                }
            });

            if (!TextUtils.isEmpty(dataBean.getUser().getCity()) && !TextUtils.isEmpty(dataBean.getUser().getProvince())) {
                viewHolderPicMore.tvCity.setText(dataBean.getUser().getProvince() + " " + dataBean.getUser().getCity());
            } else {
                viewHolderPicMore.tvCity.setText("未知位置");
            }
            String photo = (String) SPUtils.getParam(context, "photo", "");
            Glide.with(context).load(dataBean.getUser().getAvatar_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderPicMore.imgUserPhoto);
            Glide.with(context).load(photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderPicMore.mImgviewPhoto);

            viewHolderPicMore.checkAttention.setChecked(dataBean.isIsSupported());
            viewHolderPicMore.tvContent.setText(dataBean.getContent());
            setShowTime(viewHolderPicMore.tvTime, position);
            viewHolderPicMore.tvAttentionNum.setText(String.valueOf(dataBean.getSupports()));
            viewHolderPicMore.tvCommentsNum.setText(String.valueOf(dataBean.getComments()));
            viewHolderPicMore.tvUserName.setText(String.valueOf(dataBean.getUser().getName()));
            // Column count follows the image count. Two or four images use two columns, so 4 makes
            // a 2x2 grid. Any other count uses three, e.g. 5 images fill one row of three and one
            // of two.
            if (dataBean.getImages().size() == 4 || dataBean.getImages().size() == 2) {
                viewHolderPicMore.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                viewHolderPicMore.mRecyclerviewPic.setLayoutManager(new GridLayoutManager(context, 3));

            }
            // NinePicAdapter receives the post's full image list for the grid.
            viewHolderPicMore.mRecyclerviewPic.setAdapter(new NinePicAdapter(context, dataBean.getImages()));
            viewHolderPicMore.mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(context));
            viewHolderPicMore.mRecyclerviewComment.setAdapter(new CircleCommentAdapter(context, dataBean.getCommentsList()));

            if (dataBean.getCommentsList().size() > 0) {
                if (dataBean.getCommentsList().size() > 2) {
                    viewHolderPicMore.tvLoadMore.setVisibility(View.VISIBLE);
                } else {
                    viewHolderPicMore.tvLoadMore.setVisibility(View.GONE);
                }
                viewHolderPicMore.mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(context));
                viewHolderPicMore.mRecyclerviewComment.setAdapter(new CircleCommentAdapter(context, dataBean.getCommentsList()));
                viewHolderPicMore.llPeopleComments.setVisibility(View.VISIBLE);
            } else {
                viewHolderPicMore.llPeopleComments.setVisibility(View.GONE);
            }
            viewHolderPicMore.llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    likeCallback.likeClick(position);
                }
            });


        } else if (holder instanceof ViewHolderVideo) {
            ViewHolderVideo viewHolderVideo = ((ViewHolderVideo) holder);

            viewHolderVideo.imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToDetail(position);
                }
            });

            if (TextUtils.isEmpty(dataBean.getContent())) {
                viewHolderVideo.tvContent.setVisibility(View.GONE);
            } else {
                viewHolderVideo.tvContent.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dataBean.getUser().getCity()) && !TextUtils.isEmpty(dataBean.getUser().getProvince())) {
                viewHolderVideo.tvCity.setText(dataBean.getUser().getProvince() + " " + dataBean.getUser().getCity());
            } else {
                viewHolderVideo.tvCity.setText("未知位置");
            }
            String photo = (String) SPUtils.getParam(context, "photo", "");
            Glide.with(context).load(dataBean.getUser().getAvatar_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderVideo.imgUserPhoto);
            Glide.with(context).load(photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.person_center_touxiang)
                    .error(R.drawable.person_center_touxiang)
                    .into(viewHolderVideo.mImgviewPhoto);

            viewHolderVideo.checkAttention.setChecked(dataBean.isIsSupported());
            viewHolderVideo.tvContent.setText(dataBean.getContent());
            setShowTime(viewHolderVideo.tvTime, position);
            viewHolderVideo.tvAttentionNum.setText(String.valueOf(dataBean.getSupports()));
            viewHolderVideo.tvCommentsNum.setText(String.valueOf(dataBean.getComments()));
            viewHolderVideo.tvUserName.setText(String.valueOf(dataBean.getUser().getName()));

            // The video row shows only a cover image: the cover URL with "-thumb" appended,
            // rounded the same way as the single image.
            Glide.with(context).load(dataBean.getVideo_cover_url() + "-thumb")
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context,2)))
                    .into(viewHolderVideo.imgVideo);

            viewHolderVideo.mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(context));
            viewHolderVideo.mRecyclerviewComment.setAdapter(new CircleCommentAdapter(context, dataBean.getCommentsList()));

            if (dataBean.getCommentsList().size() > 0) {
                if (dataBean.getCommentsList().size() > 2) {
                    viewHolderVideo.tvLoadMore.setVisibility(View.VISIBLE);
                } else {
                    viewHolderVideo.tvLoadMore.setVisibility(View.GONE);
                }
                viewHolderVideo.mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(context));
                viewHolderVideo.mRecyclerviewComment.setAdapter(new CircleCommentAdapter(context, dataBean.getCommentsList()));
                viewHolderVideo.llPeopleComments.setVisibility(View.VISIBLE);
            } else {
                viewHolderVideo.llPeopleComments.setVisibility(View.GONE);
            }
            viewHolderVideo.llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    likeCallback.likeClick(position);
                }
            });
        }

        // A tap on the whole row opens CircleDetailActivity with the entire post bean as a
        // Serializable under "data". The bean is looked up in dataList at click time using the
        // bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataList.get(position));
                ActivityUtils.jumpToActivity((Activity) context, CircleDetailActivity.class, bundle);
            }
        });
    }

    /**
     * First reports an analytics event with the author's user id through Utils.MobEventValue. It
     * then opens PersonalDetailActivity with that id, converted to a string, under "userId".
     */
    private void jumpToDetail(int position) {
        Utils.MobEventValue(context,"event_circle_issue_avatar","UserId",String.valueOf(dataList.get(position).getUser_id()));
        Bundle bundle = new Bundle();
        bundle.putString("userId", "" + dataList.get(position).getUser_id());
        ActivityUtils.jumpToActivity((Activity) context, PersonalDetailActivity.class, bundle);
    }

    /**
     * Video takes priority: a post with a non-null video is a video row even if it also has
     * images. Otherwise a null or empty image list gives type_text, one image gives type_pic_one,
     * and more give type_pic_more. For example, 3 images and no video give 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getVideo() != null) {
            return type_video;
        } else {
            if (dataList.get(position).getImages() == null || dataList.get(position).getImages().size() == 0) {
                return type_text;
            } else {
                if (dataList.get(position).getImages().size() == 1) {
                    return type_pic_one;
                } else {
                    return type_pic_more;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the given list reference and redraws every row. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void setData(List<CircleBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Reads the 'day', 'hour' and 'min' entries that Utils.dateDiff returns for created_at, parsed
     * as "yyyy-MM-dd HH:mm:ss". The text before the first '-' is treated as the year and compared
     * with Utils.getYear. A post from another year shows the full year, month, day and time. The
     * day entry is always unboxed, and the hour and minute entries are unboxed when reached, so
     * the map must contain them.
     */
    private void setShowTime(TextView textView, int position) {
        Map<String, Integer> timeMap = Utils.dateDiff(dataList.get(position).getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        String year = dataList.get(position).getCreated_at().split("-")[0];
        if (year.equals(String.valueOf(Utils.getYear()))) {
            Integer dayNum = timeMap.get("day");
            Integer hourNum = timeMap.get("hour");
            Integer minNum = timeMap.get("min");
            // Checks run from the largest unit down, and the first match wins. For example, day 3
            // shows month, day and time whatever the hours are. Day 0, hour 0, min 12 passes the
            // day and hour checks and reaches the minutes branch.
            if (dayNum >= 2)                   //2天以上
            {
                textView.setText(Utils.changeTimeType(dataList.get(position).getCreated_at(), "MM月dd日 HH:mm"));
            } else if (dayNum >= 1 && dayNum < 2)             //昨天
            {
                // Exactly one whole elapsed day shows the text for yesterday. The choice is made
                // from the day count, not the calendar date.
                textView.setText("昨天");
            } else if (hourNum >= 3 && hourNum < 24)                  //3小时以上
            {
                // From three up to 23 elapsed hours, only the hour and minute of the posting time
                // are shown.
                textView.setText(Utils.changeTimeType(dataList.get(position).getCreated_at(), "HH:mm"));
            } else if (hourNum == 2 && minNum <= 59)                   //2小时以上
            {
                // Two or one elapsed hours show a fixed hours-ago text, whatever the minute count.
                textView.setText("2小时前");
            } else if (hourNum == 1 && minNum <= 59)                  //1小时以上
            {
                textView.setText("1小时前");

            } else if (hourNum == 0 && minNum <= 59 && minNum >= 5)           //5分钟以上
            {
                // From five to 59 minutes the count is shown, e.g. min 12 gives "12分钟前".
                textView.setText(minNum + "分钟前");
            } else if (hourNum == 0 && minNum < 5)            //5分钟内
            {
                // Under five minutes, the just-now text is shown.
                textView.setText("刚刚");
            }

        } else {
            textView.setText(Utils.changeTimeType(dataList.get(position).getCreated_at(), "yyyy年MM月dd日 HH:mm"));
        }
    }

    /**
     * Set through setLikeCallback; it stays null until the host sets it.
     */
    LikeCallBack likeCallback;

    /**
     * Receives the adapter position of the row whose like area was tapped. What the checkbox shows
     * afterwards depends on the bean at the next bind.
     */
    public interface LikeCallBack {
        void likeClick(int position);
    }

    public void setLikeCallback(LikeCallBack likeCallback) {
        this.likeCallback = likeCallback;
    }

    /**
     * Holder for posts with two or more images, inflated from item_adapter_circle_pic_more.
     * ButterKnife fills its fields through the matching _ViewBinding class.
     */
    static class ViewHolderPicMore extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * Image grid; it gets a fresh GridLayoutManager and NinePicAdapter on every bind.
         */
        @BindView(R.id.mRecyclerview_pic)
        RecyclerView mRecyclerviewPic;
        @BindView(R.id.mRecyclerview_comment)
        RecyclerView mRecyclerviewComment;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R.id.ll_people_comments)
        LinearLayout llPeopleComments;
        /**
         * Shows the photo saved in preferences, not the post author's avatar.
         */
        @BindView(R.id.mImgview_photo)
        ImageView mImgviewPhoto;
        @BindView(R.id.check_attention)
        CheckBox checkAttention;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        /**
         * Tap target for liking; its listener forwards the position to likeCallback.
         */
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;

        ViewHolderPicMore(View view) {
            super(view);
            // Resolving the views once here lets onBindViewHolder reuse the fields each time the
            // holder is rebound.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for posts with exactly one image, inflated from item_adapter_circle_pic_one.
     */
    static class ViewHolderPicOne extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * Shows the first image's thumbnail; tapping it opens the full-size preview.
         */
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.mRecyclerview_comment)
        RecyclerView mRecyclerviewComment;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R.id.ll_people_comments)
        LinearLayout llPeopleComments;
        @BindView(R.id.mImgview_photo)
        ImageView mImgviewPhoto;
        @BindView(R.id.check_attention)
        CheckBox checkAttention;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;


        ViewHolderPicOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for posts without video or images, inflated from item_adapter_circle_pic_text. It has
     * no media view.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.mRecyclerview_comment)
        RecyclerView mRecyclerviewComment;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R.id.ll_people_comments)
        LinearLayout llPeopleComments;
        @BindView(R.id.mImgview_photo)
        ImageView mImgviewPhoto;
        @BindView(R.id.check_attention)
        CheckBox checkAttention;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;

        ViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for posts whose video is non-null, inflated from item_adapter_circle_pic_video.
     */
    static class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * Receives the thumbnail of the video cover; the adapter sets no click listener on it.
         */
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.mRecyclerview_comment)
        RecyclerView mRecyclerviewComment;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R.id.ll_people_comments)
        LinearLayout llPeopleComments;
        @BindView(R.id.mImgview_photo)
        ImageView mImgviewPhoto;
        @BindView(R.id.check_attention)
        CheckBox checkAttention;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;

        ViewHolderVideo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
