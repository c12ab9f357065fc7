/*
 * Turns a list of time-record posts into RecyclerView rows showing the author, a certification
 * label, expandable text, one media block (video thumbnail, image grid, single image or link card)
 * and support and comment counts. onBindViewHolder fills a recycled holder from dataList and
 * attaches click listeners. These listeners either open another activity with the record id or
 * pass the position to the SupportCallBack given through setSupportListener. The text's expand
 * state per position lives in mPositionsAndStates: onExpand, onShrink and onViewRecycled write it,
 * and binding reads it back. Support and follow taps change the beans inside the shared dataList
 * directly.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.H5DetailActivity;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.activity.TikTokActivity;
import com.landatec.aidu.activity.TimeRecordDetailActivity;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.custom.NoClickExpandableTextView;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.GlideRoundTransform2;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeRecordAdapter extends RecyclerView.Adapter<TimeRecordAdapter.ViewHolder> implements ExpandableTextView.OnExpandListener {
    /**
     * Must be an Activity, because every navigating click handler casts it to Activity.
     */
    Context context;
    /**
     * Kept by reference, so the caller's list and this adapter see the same beans, and taps change
     * them in place.
     */
    List<TimeRecordBean.DataBeanX.DataBean> dataList;
    /**
     * Null until setSupportListener is called. The support, follow and picture listeners call it
     * directly, so it must be set before those rows are tapped.
     */
    SupportCallBack supportCallBack;
    /**
     * Maps adapter position to the expand state reported by onExpand/onShrink or left by a
     * recycled row. A position with no entry is bound as state 0.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    public static final String TAG = "recordList";
    /**
     * One width shared by all text rows. It stays 0 until a posted Runnable measures a laid-out
     * text view, so rows bound before then pass 0 to updateForRecyclerView.
     */
    private int etvWidth;
    /**
     * When true, the follow button is hidden without reading the stored user id.
     */
    boolean isAttention;

    public TimeRecordAdapter(Context context, List<TimeRecordBean.DataBeanX.DataBean> dataList, boolean isAttention) {
        this.context = context;
        this.dataList = dataList;
        this.isAttention = isAttention;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_time_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TimeRecordBean.DataBeanX.DataBean dataBean = dataList.get(position);
        Glide.with(context).load(dataBean.getUser().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.iconUserAvatar);
        holder.tvUserName.setText(dataBean.getUser().getName());

        // A String here means the author has no certification. Any other value is converted to
        // CertificateInfoBean by writing it to JSON and parsing it back with Gson.
        if (dataBean.getUser().getInfo() instanceof String) {
            holder.tvUserCertification.setVisibility(View.GONE);
        } else {
            holder.tvUserCertification.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            String jsonString = gson.toJson(dataBean.getUser().getInfo());
            CertificateInfoBean certificateInfoBean = gson.fromJson(jsonString, CertificateInfoBean.class);

            // Only roles 1 to 4 set label text. Any other role clears the label.
            if (certificateInfoBean.getRole() == 1) {
                holder.tvUserCertification.setText("癌度船长");
            } else if (certificateInfoBean.getRole() == 2) {
                // Roles 2 and 3 join two fields with one space, so hospital "A" and office "B"
                // give "A B". A null field appears as the text "null".
                holder.tvUserCertification.setText(certificateInfoBean.getHospital() + " " + certificateInfoBean.getOffice());
            } else if (certificateInfoBean.getRole() == 3) {
                holder.tvUserCertification.setText(certificateInfoBean.getSchool() + " " + certificateInfoBean.getTitle());
            } else if (certificateInfoBean.getRole() == 4) {
                holder.tvUserCertification.setText("患者服务专员·" + certificateInfoBean.getTitle());
            } else {
                holder.tvUserCertification.setText("");
            }

        }

        if (isAttention) {
            holder.imgAttention.setVisibility(View.GONE);
        } else {
            String userId = (String) SPUtils.getParam(context, "userId", "");
            if (String.valueOf(dataBean.getUser().getId()).equals(userId)) {
                holder.imgAttention.setVisibility(View.GONE);
            } else {
                holder.imgAttention.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(dataBean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            // The width is only known after layout, so it is read in a Runnable posted to the
            // view. Every bind that runs while the width is still 0 posts another Runnable.
            if (etvWidth == 0) {
                holder.tvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        etvWidth = holder.tvContent.getWidth();
                    }
                });
            }
            // The tag stores the bind position so onExpand, onShrink and onViewRecycled know which
            // map entry to write.
            holder.tvContent.setTag(position);
            Integer expandState = mPositionsAndStates.get(position);
            // A position with no stored state binds as 0. The state saved for a position is reused
            // whenever that position is bound again.
            holder.tvContent.updateForRecyclerView(dataBean.getContent().toString(), etvWidth, expandState == null ? 0 : expandState);
            // A text tap records two statistics events. It then opens TikTokActivity for posts
            // with play info and TimeRecordDetailActivity for all other posts, passing recordId
            // either way.
            holder.tvContent.setOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataStatisticsUtils.reportEvent(context, "e_experience_click_dynamic_item", "attr", String.valueOf(dataBean.getId()));
                    Map<String, String> map = new HashMap<>();
                    map.put("source_id", String.valueOf(dataBean.getId()));
                    Utils.MobEventValue(context, "detail_tweet", map);
                    if (dataBean.getPlay_info() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("recordId", dataBean.getId());
                        ActivityUtils.jumpToActivity((Activity) context, TikTokActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("recordId", dataBean.getId());
                        ActivityUtils.jumpToActivity((Activity) context, TimeRecordDetailActivity.class, bundle);
                    }
                }
            });
        }

        // Media branches are checked in order: video, then more than one image, then exactly one
        // non-empty image, then link, else nothing. A video post with images shows only the video.
        // Each branch sets visibility on the media views it uses because holders are reused and
        // would otherwise keep another row's layout.
        if (dataBean.getPlay_info() != null) {
            holder.rlShowPic.setVisibility(View.VISIBLE);
            holder.rlMorePic.setVisibility(View.GONE);
            holder.imgOnePic.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            holder.rlLink.setVisibility(View.GONE);

            //时间
            int time = dataBean.getDuration();
            // Duration is in seconds and split into minutes and seconds. For example, 125 gives 2
            // and 5, shown as "02:05". Minutes are not capped, so 3725 shows "62:05".
            String timeText = getTimeData(time / 60) + ":" + getTimeData(time % 60);
            holder.tvVideoTime.setText(timeText);

            //封面为空
            if (TextUtils.isEmpty(dataBean.getPlay_info().getVideoBase().getCoverURL())) {
                String userId = (String) SPUtils.getParam(context, "userId", "");
                if (String.valueOf(dataBean.getUser().getId()).equals(userId)) {
                    String thumbPath = (String) SPUtils.getParam(context, "ThumbPath", "");
                    Log.e("thumbPath", thumbPath);
                    // The bean's own width and height are used when both are nonzero. If either is
                    // 0, the size of the first play-info entry is used instead, so that list must
                    // not be empty.
                    if (dataBean.getHeight() != 0 && dataBean.getWidth() != 0) {
                        PicUtils.loadVideThumb(context, holder.imgThumbHeng, holder.imgThumbShu, holder.rlVideo, thumbPath, dataBean.getWidth(), dataBean.getHeight());
                    } else {
                        PicUtils.loadVideThumb(context, holder.imgThumbHeng, holder.imgThumbShu, holder.rlVideo, thumbPath, dataBean.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getWidth(), dataBean.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getHeight());
                    }
                } else {
                    Glide.with(context).clear(holder.imgThumbHeng);
                    Glide.with(context).clear(holder.imgThumbShu);
                    holder.imgThumbHeng.setVisibility(View.GONE);
                    holder.imgThumbShu.setVisibility(View.GONE);
                }
            } else {
                if (dataBean.getHeight() != 0 && dataBean.getWidth() != 0) {
                    PicUtils.loadVideThumb(context, holder.imgThumbHeng, holder.imgThumbShu, holder.rlVideo, dataBean.getPlay_info().getVideoBase().getCoverURL(), dataBean.getWidth(), dataBean.getHeight());
                } else {
                    PicUtils.loadVideThumb(context, holder.imgThumbHeng, holder.imgThumbShu, holder.rlVideo, dataBean.getPlay_info().getVideoBase().getCoverURL(), dataBean.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getWidth(), dataBean.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getHeight());
                }
            }
        } else if (dataBean.getImages() != null && dataBean.getImages().size() > 1) {
            //多张图片
            holder.rlShowPic.setVisibility(View.VISIBLE);
            holder.imgOnePic.setVisibility(View.GONE);
            holder.rlMorePic.setVisibility(View.VISIBLE);

            holder.rlVideo.setVisibility(View.GONE);
            holder.imgThumbHeng.setVisibility(View.GONE);
            holder.imgThumbShu.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.GONE);

            // The grid always has three slots in this order. Their indexes 0 to 2 match the
            // picPosition values the slot listeners send.
            List<RoundImageView> picList = new ArrayList<>();
            picList.add(holder.imgPicOne);
            picList.add(holder.imgPicTwo);
            picList.add(holder.imgPicThree);

            // picSize is the number of slots filled. For example, 5 images fill 3 slots and show
            // "+2", while 2 images fill 2 slots and hide the count label.
            int picSize = 3;
            if (dataBean.getImages().size() <= 3) {
                holder.tvMorePic.setVisibility(View.GONE);
                picSize = dataBean.getImages().size();
            } else {
                holder.tvMorePic.setVisibility(View.VISIBLE);
                holder.tvMorePic.setText("+" + (dataBean.getImages().size() - 3));

            }

            // All slots are hidden first so that a slot left visible from a row with more images
            // disappears before the needed ones are shown again.
            for (int i = 0; i < picList.size(); i++) {
                picList.get(i).setVisibility(View.GONE);
            }

            for (int i = 0; i < picSize; i++) {
                picList.get(i).setVisibility(View.VISIBLE);
                // Anything after the first "?" in the stored URL is dropped. An image-processing
                // query is then added that asks for a 113dp square converted to pixels, filled, at
                // quality 80.
                String[] split = dataBean.getImages().get(i).split("\\?");
                String params = "?x-oss-process=image/resize,w_" + Utils.dp2px(113) + ",h_" + Utils.dp2px(113) + ",m_fill/quality,q_80";
                Glide.with(context).load(split[0] + params)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(0)))
                        .centerCrop().into(picList.get(i));
            }


        } else if (dataBean.getImages() != null && dataBean.getImages().size() == 1
                && !dataBean.getImages().get(0).equalsIgnoreCase("")) {
            //一张图片

            holder.rlShowPic.setVisibility(View.VISIBLE);
            holder.rlMorePic.setVisibility(View.GONE);
            holder.imgOnePic.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.GONE);
            holder.imgThumbHeng.setVisibility(View.GONE);
            holder.imgThumbShu.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.GONE);

            // This branch is reached only when the one URL is not empty. A list holding a single
            // empty string falls through to the link check or the empty layout.
            PicUtils.loadThumb(context, holder.imgOnePic, dataBean.getImages().get(0));

        } else if (dataBean.getLink() != null) {
            holder.rlShowPic.setVisibility(View.GONE);
            holder.rlMorePic.setVisibility(View.GONE);
            holder.imgOnePic.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            holder.imgThumbHeng.setVisibility(View.GONE);
            holder.imgThumbShu.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.VISIBLE);

            holder.tvLinkTitle.setText(dataBean.getLink().getTitle());
            holder.tvLinkDescription.setText(dataBean.getLink().getDescription());

            // Opens H5DetailActivity with the link's site as "url" and its title, after checking
            // that the bean still has a link at tap time.
            holder.rlLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataBean.getLink() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", dataBean.getLink().getSite());
                        bundle.putString("title", dataBean.getLink().getTitle());
                        ActivityUtils.jumpToActivity((Activity) context, H5DetailActivity.class, bundle);
                    }
                }
            });

        } else {
            holder.rlShowPic.setVisibility(View.GONE);
            holder.rlMorePic.setVisibility(View.GONE);
            holder.imgOnePic.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            holder.imgThumbHeng.setVisibility(View.GONE);
            holder.imgThumbShu.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.GONE);
        }


        // Support state and both counts are set from the bean on every bind, so a reused row shows
        // the current post's values.
        holder.checkSupport.setChecked(dataBean.isIsSupported());
        holder.checkSupport.setText(String.valueOf(dataBean.getSupports()));
        holder.checkComment.setText(String.valueOf(dataBean.getComments()));

        if (dataBean.getUser().isFollowed()) {
            holder.imgAttention.setImageResource(R.mipmap.img_attention_yes);
        } else {
            holder.imgAttention.setImageResource(R.mipmap.img_attention_no);
        }

        // When logged in, the count moves by one in the direction given by the old flag before the
        // flag flips. For example, 10 unsupported becomes 11 supported. The position sent to the
        // callback is the one captured at bind. Without a login the box is forced unchecked.
        holder.checkSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtils.isNotNeedLogin(context)) {
                    if (!dataBean.isIsSupported()) {
                        dataBean.setSupports(dataBean.getSupports() + 1);
                    } else {
                        dataBean.setSupports(dataBean.getSupports() - 1);
                    }
                    dataBean.setIsSupported(!dataBean.isIsSupported());
                    holder.checkSupport.setText(String.valueOf(dataBean.getSupports()));
                    supportCallBack.support(position);
                } else {

                    holder.checkSupport.setChecked(false);
                }
            }
        });

        // When logged in, the follow flag flips and the icon updates. The new flag is copied to
        // every bean in dataList with the same user id. The full refresh then redraws that user's
        // other rows before the callback gets the position.
        holder.imgAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtils.isNotNeedLogin(context)) {
                    dataBean.getUser().setFollowed(!dataBean.getUser().isFollowed());
                    if (dataBean.getUser().isFollowed()) {
                        holder.imgAttention.setImageResource(R.mipmap.img_attention_yes);
                    } else {
                        holder.imgAttention.setImageResource(R.mipmap.img_attention_no);
                    }

                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getUser().getId() == dataBean.getUser().getId()) {
                            dataList.get(i).getUser().setFollowed(dataBean.getUser().isFollowed());
                        }
                    }

                    notifyDataSetChanged();
                    supportCallBack.attention(position);
                }

            }
        });

        // A row tap opens the same activities as a text tap and records only one of the two
        // statistics events.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsUtils.reportEvent(context, "e_experience_click_dynamic_item", "attr", String.valueOf(dataBean.getId()));
                if (dataBean.getPlay_info() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("recordId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, TikTokActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("recordId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, TimeRecordDetailActivity.class, bundle);
                }
            }
        });

        holder.checkComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsUtils.reportEvent(context, "e_experience_click_dynamic_item", "attr", String.valueOf(dataBean.getId()));
                if (dataBean.getPlay_info() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("recordId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, TikTokActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("recordId", dataBean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, TimeRecordDetailActivity.class, bundle);
                }
            }
        });

        // Opens PersonalDetailActivity with the author's id sent as a string under "userId".
        holder.iconUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", String.valueOf(dataBean.getUser().getId()));
                ActivityUtils.jumpToActivity((Activity) context, PersonalDetailActivity.class, bundle);
            }
        });

        // Picture taps only report the position. The callback decides what to show, and the
        // multi-image slots also pass their slot index.
        holder.imgOnePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                supportCallBack.clickPic(position);
            }
        });

        holder.imgPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击多张图片
                supportCallBack.clickMorePic(position, 0);
            }
        });

        holder.imgPicTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击多张图片
                supportCallBack.clickMorePic(position, 1);
            }
        });

        holder.imgPicThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击多张图片
                supportCallBack.clickMorePic(position, 2);
            }
        });

    }

    /**
     * Pads one-digit values to two characters for the duration label, so 5 becomes "05" and 12
     * stays "12".
     */
    private String getTimeData(int data) {
        if (data <= 9) {
            return "0" + data;
        } else {
            return String.valueOf(data);
        }
    }

    /**
     * Reads one frame from the file or URL at path using an empty header map. The return value
     * passes through the finally block, so the retriever is released on both paths. When
     * setDataSource rejects the path, the exception is printed and null is returned.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            HashMap<String, String> headers = new HashMap<>();
            media.setDataSource(path, headers);
            return media.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly. Any change to that list needs a notify
        // call before the next layout.
        return dataList.size();
    }

    /**
     * A row put aside for reuse leaves its text's expand state under the position it was bound
     * with, so that position is bound again in that state.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.tvContent.getVisibility() == View.VISIBLE && holder.tvContent.getTag() instanceof Integer) {
            // Only visible text views carrying an Integer tag are saved. Rows with empty content
            // keep their old tag but are skipped because their text view is gone.
            mPositionsAndStates.put((Integer) holder.tvContent.getTag(), holder.tvContent.getExpandState());
        }
    }

    public void setSupportListener(SupportCallBack supportCallBack) {
        // Replaces any earlier callback. This must happen before any tap that reaches
        // supportCallBack.
        this.supportCallBack = supportCallBack;
    }

    /**
     * Inner (non-static) holder whose fields are package-private so ButterKnife's binding class
     * can assign them when the constructor calls bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_user_avatar)
        ImageView iconUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_certification)
        TextView tvUserCertification;
        @BindView(R.id.checkbox_attention)
        ImageView imgAttention;
        @BindView(R.id.tv_content)
        NoClickExpandableTextView tvContent;

        @BindView(R.id.img_one_pic)
        ImageView imgOnePic;
        @BindView(R.id.img_pic_one)
        RoundImageView imgPicOne;
        @BindView(R.id.img_pic_two)
        RoundImageView imgPicTwo;
        @BindView(R.id.img_pic_three)
        RoundImageView imgPicThree;
        @BindView(R.id.tv_more_pic)
        TextView tvMorePic;
        @BindView(R.id.rl_more_pic)
        RelativeLayout rlMorePic;
        @BindView(R.id.rl_show_pic)
        RelativeLayout rlShowPic;
        @BindView(R.id.check_support)
        CheckBox checkSupport;
        @BindView(R.id.check_comment)
        CheckBox checkComment;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.img_thumb_heng)
        ImageView imgThumbHeng;
        @BindView(R.id.img_thumb_shu)
        ImageView imgThumbShu;
        @BindView(R.id.img_play_button)
        ImageView imgPlayButton;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_link_description)
        TextView tvLinkDescription;
        @BindView(R.id.tv_link_title)
        TextView tvLinkTitle;
        @BindView(R.id.rl_link)
        RelativeLayout rlLink;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        //点击查看更多 或者全文
        Object tag = view.getTag();
        // Stores the view's current expand state under the position held in its tag. Views without
        // an Integer tag are ignored.
        if (tag != null && tag instanceof Integer) {
            mPositionsAndStates.put((Integer) tag, view.getExpandState());
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        //点击收起
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            // Stores the collapsed state the same way as onExpand, so a later bind of this
            // position starts collapsed.
            mPositionsAndStates.put((Integer) tag, view.getExpandState());
        }
    }

    /**
     * Receives row positions captured at bind time. For clickMorePic, picPosition is the grid slot
     * index from 0 to 2, not an index beyond the three images shown.
     */
    public interface SupportCallBack {
        //点赞
        void support(int position);

        //关注
        void attention(int position);

        //点击图片
        void clickPic(int position);

        //点击多张图片
        void clickMorePic(int Position, int picPosition);
    }
}
