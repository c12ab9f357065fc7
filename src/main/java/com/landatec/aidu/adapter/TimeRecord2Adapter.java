/*
 * Renders a feed of records in a RecyclerView. Each row shows the author, a certification line
 * chosen by role, a follow button, expandable text, and one media area: a sized video cover, one
 * image, or up to three thumbnails with a "+N" count. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it from dataList and wires its taps. Taps either open a screen
 * (TikTokActivity when the record has play info, otherwise TimeRecordDetailActivity) or are passed
 * to SupportCallBack. Support and follow taps change the beans in dataList directly, and each
 * row's expand state is kept by position in mPositionsAndStates. setSupportListener must be called
 * before a row's support, follow or image taps, because those handlers call the callback directly.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.activity.TikTokActivity;
import com.landatec.aidu.activity.TimeRecordDetailActivity;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.custom.EmptyControlVideo;
import com.landatec.aidu.custom.NoClickExpandableTextView;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.GlideRoundTransform2;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TimeRecord2Adapter extends RecyclerView.Adapter<TimeRecord2Adapter.ViewHolder>
        implements ExpandableTextView.OnExpandListener {
    /**
     * Used to inflate rows and to load images. It is cast to Activity whenever a screen is opened,
     * so it must be an Activity.
     */
    Context context;
    /**
     * The caller's list, used without copying. Support and follow taps change its beans in place.
     */
    List<TimeRecordBean.DataBeanX.DataBean> dataList;
    /**
     * When true, the follow button is hidden on every row.
     */
    boolean isAttention;
    /**
     * Pixel width of the content text. It stays 0 until the first row is laid out and measured, so
     * rows bound before then pass 0 to updateForRecyclerView.
     */
    private int etvWidth;
    /**
     * Expand state of each row's content, keyed by adapter position. It is written by onExpand
     * and onShrink and by onViewRecycled.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Set through setSupportListener and read by the tap handlers without a null check.
     */
    SupportCallBack supportCallBack;
    public static final String TAG = "recordList";

    public TimeRecord2Adapter(Context context, List<TimeRecordBean.DataBeanX.DataBean> dataList, boolean isAttention) {
        this.context = context;
        this.dataList = dataList;
        this.isAttention = isAttention;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_time_record2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holds the position this holder was last bound to.
        holder.mPosition = position;
        // The same bean is captured by every listener set below, so taps act on this record.
        final TimeRecordBean.DataBeanX.DataBean dataBean = dataList.get(position);

        Glide.with(context)
                .load(dataBean.getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.iconUserAvatar);
        // User name; the avatar above is loaded with a circle crop.
        holder.tvUserName.setText(dataBean.getUser().getName());

        // A String info hides the certification line. Any other value is written back to JSON and
        // parsed as CertificateInfoBean to read its role. Roles other than 1 to 4 clear the text.
        if (dataBean.getUser().getInfo() instanceof String) {
            holder.tvUserCertification.setVisibility(View.GONE);
        } else {
            holder.tvUserCertification.setVisibility(View.VISIBLE);

            // Serialising info and parsing it back turns whatever object info holds into a typed
            // CertificateInfoBean.
            Gson gson = new Gson();
            String jsonStr = gson.toJson(dataBean.getUser().getInfo());
            CertificateInfoBean certificateInfoBean = gson.fromJson(jsonStr, CertificateInfoBean.class);
            //按认证角色显示认证信息
            if (certificateInfoBean.getRole() == 1) {
                holder.tvUserCertification.setText("癌度船长");
            } else if (certificateInfoBean.getRole() == 2) {
                //医生显示医院科室

                holder.tvUserCertification.setText(certificateInfoBean.getHospital() + " " + certificateInfoBean.getOffice());
            } else if (certificateInfoBean.getRole() == 3) {
                //在读学生显示学校、专业
                holder.tvUserCertification.setText(certificateInfoBean.getSchool() + " " + certificateInfoBean.getTitle());
            } else if (certificateInfoBean.getRole() == 4) {
                //患者服务专员
                holder.tvUserCertification.setText("患者服务专员·" + certificateInfoBean.getTitle());
            } else {
                // The else case clears the text so a reused row does not keep the previous
                // author's certification.
                holder.tvUserCertification.setText("");
            }
        }

        // The follow button is hidden when isAttention is set or when the row belongs to the
        // logged-in user.
        if (isAttention) {
            holder.imgAttention.setVisibility(View.GONE);
        } else {
            String itemId = String.valueOf(dataBean.getUser().getId());
            // The saved id defaults to "" when none is stored, so no record id matches it and the
            // button stays visible. Example: saved "42" matches author id 42, which becomes "42",
            // so the button is hidden.
            String userId = (String) SPUtils.getParam(context, "userId", "");
            if (itemId.equals(userId)) {
                holder.imgAttention.setVisibility(View.GONE);
            } else {
                holder.imgAttention.setVisibility(View.VISIBLE);
            }
        }
        if (TextUtils.isEmpty(dataBean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            // The width is read in a posted runnable, which runs after layout. Only the first
            // measurement is kept.
            if (etvWidth == 0) {
                holder.tvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        etvWidth = holder.tvContent.getWidth();
                    }
                });
            }
            // The tag carries the bound position so onViewRecycled, onExpand and onShrink know
            // which entry to write.
            holder.tvContent.setTag(position);//很关键
            // A position with no stored state gets 0 in the next call.
            Integer expandState = mPositionsAndStates.get(position);

            holder.tvContent.updateForRecyclerView(dataBean.getContent().toString(), etvWidth, expandState == null ? 0 : expandState);
            // Tapping the text opens the same screen as tapping the row.
            holder.tvContent.setOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        //一张图片显示图片一的样式，两张以上显示多张图特使
        if (dataBean.getPlay_info() != null) {
            //显示视频
            holder.rlShowPic.setVisibility(View.VISIBLE);
            // Video rows hide both image layouts; setVideoPlayer then sizes the player container
            // and loads the cover.
            holder.rlMorePic.setVisibility(View.GONE);
            holder.imgOnePic.setVisibility(View.GONE);
            holder.mPlayerContainer.setVisibility(View.VISIBLE);
            setVideoPlayer(position, holder.mPlayerContainer, holder.imgThumb);
        } else {
            // More than one image uses the thumbnail layout. Exactly one image, none, or a null
            // list go to the else branch.
            if (dataBean.getImages() != null && dataBean.getImages().size() > 1) {
                //显示多张图片
                holder.rlShowPic.setVisibility(View.VISIBLE);
                holder.imgOnePic.setVisibility(View.GONE);
                holder.rlMorePic.setVisibility(View.VISIBLE);
                holder.mPlayerContainer.setVisibility(View.GONE);
                List<ImageView> imgList = new ArrayList<>();
                imgList.add(holder.imgPicOne);
                imgList.add(holder.imgPicTwo);
                imgList.add(holder.imgPicThree);
                int len;
                // For example, 5 images show "+2" and fill all three slots, while 2 images fill
                // two slots and hide the count.
                if (dataBean.getImages().size() <= 3) {
                    holder.tvMorePic.setVisibility(View.GONE);
                    len = dataBean.getImages().size();
                } else {
                    holder.tvMorePic.setVisibility(View.VISIBLE);
                    holder.tvMorePic.setText("+" + (dataBean.getImages().size() - 3));
                    len = 3;
                }
                // All three slots are hidden first, so a reused row that once showed three images
                // does not keep a stale third one.
                for (int i = 0; i < imgList.size(); i++) {
                    imgList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < len; i++) {
                    imgList.get(i).setVisibility(View.VISIBLE);
                    // Any existing query is removed before adding the resize parameters. These ask
                    // for a 113dp square image at quality 80.
                    String[] split = dataBean.getImages().get(i).split("\\?");
                    String params = "?x-oss-process=image/resize,w_" + Utils.dp2px(113) + ",h_" + Utils.dp2px(113) + ",m_fill/quality,q_80";
                    Glide.with(context).load(split[0] + params).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(0))).centerCrop().into(imgList.get(i));
                }
            } else {
                // A single image is loaded into the large imgOnePic view by PicUtils.loadThumb.
                if (dataBean.getImages() != null && dataBean.getImages().size() == 1) {
                    holder.rlShowPic.setVisibility(View.VISIBLE);
                    holder.rlMorePic.setVisibility(View.GONE);
                    holder.imgOnePic.setVisibility(View.VISIBLE);
                    holder.mPlayerContainer.setVisibility(View.GONE);
                    PicUtils.loadThumb(context, holder.imgOnePic, dataBean.getImages().get(0));
                } else {
                    // With no images and no video, the whole media area is hidden.
                    holder.rlShowPic.setVisibility(View.GONE);
                    holder.rlMorePic.setVisibility(View.GONE);
                    holder.imgOnePic.setVisibility(View.GONE);
                    holder.mPlayerContainer.setVisibility(View.GONE);
                }
            }

        }

        // Support and follow visuals are reset from the bean on every bind, so reused rows never
        // keep old state.
        holder.checkSupport.setChecked(dataBean.isIsSupported());
        holder.checkSupport.setText(String.valueOf(dataBean.getSupports()));
        holder.checkComment.setText(String.valueOf(dataBean.getComments()));
        if (dataBean.getUser().isFollowed()) {
            holder.imgAttention.setImageResource(R.mipmap.img_attention_yes);
        } else {
            holder.imgAttention.setImageResource(R.mipmap.img_attention_no);
        }

        holder.checkSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isNotNeedLogin returns false, nothing is changed and no callback fires.
                if (LoginUtils.isNotNeedLogin(context)) {

                    // The count is adjusted before the flag is flipped, since the test reads the
                    // old flag. Example: 10 supports and not yet supported gives 11, then the flag
                    // becomes true.
                    if (!dataBean.isIsSupported()) {
                        dataBean.setSupports(dataBean.getSupports() + 1);
                    } else {
                        dataBean.setSupports(dataBean.getSupports() - 1);
                    }
                    dataBean.setIsSupported(!dataBean.isIsSupported());
                    holder.checkSupport.setText(String.valueOf(dataBean.getSupports()));
                    // Receives the position captured at bind time.
                    supportCallBack.support(position);
                }

            }
        });

        holder.imgAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isNotNeedLogin(context)) {
                    // Toggles follow on this author, then updates the icon to match.
                    dataBean.getUser().setFollowed(!dataBean.getUser().isFollowed());
                    if (dataBean.getUser().isFollowed()) {
                        holder.imgAttention.setImageResource(R.mipmap.img_attention_yes);
                    } else {
                        holder.imgAttention.setImageResource(R.mipmap.img_attention_no);
                    }
                    //同步同一用户所有条目的关注状态
                    for (int i = 0; i < dataList.size(); i++) {
                        // Authors are matched by id, so every record by the same author gets the
                        // new follow state.
                        if (dataList.get(i).getUser().getId() == dataBean.getUser().getId()) {
                            dataList.get(i).getUser().setFollowed(dataBean.getUser().isFollowed());
                        }
                    }
                    // Rebinds every row, so other visible posts by this author redraw with the new
                    // icon.
                    notifyDataSetChanged();
                    supportCallBack.attention(position);
                }
            }
        });
        // The row, the comment box and the player container all open the video screen or the
        // detail screen in the same way as the text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
        holder.mPlayerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Opens the author's profile, passing the user id as a string.
        holder.iconUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", String.valueOf(dataBean.getUser().getId()));
                ActivityUtils.jumpToActivity((Activity) context, PersonalDetailActivity.class, bundle);
            }
        });
        holder.imgOnePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-image tap; the callback receives only the row position.
                supportCallBack.clickPic(position);
            }
        });
        holder.imgPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Thumbnail taps pass the slot index (0, 1 or 2), which is also the image's index
                // in getImages.
                supportCallBack.clickMorePic(position, 0);
            }
        });
        holder.imgPicTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportCallBack.clickMorePic(position, 1);
            }
        });
        holder.imgPicThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportCallBack.clickMorePic(position, 2);
            }
        });
    }

    /**
     * @param position  视频位置
     * @param container FrameLayout容器
     * @param imgThumb  封面ImageView
     */
    private void setVideoPlayer(int position, FrameLayout container, ImageView imgThumb) {
        // 设置播放view的宽高
        int videoWidth = dataList.get(position).getPlay_info().getPlayInfoList().getPlayInfo().get(0).getWidth();
        // Both sizes come from the first entry in the play info list.
        int videoHeight = dataList.get(position).getPlay_info().getPlayInfoList().getPlayInfo().get(0).getHeight();
        Log.e("--wid--", videoWidth + "kuan  gao" + videoHeight + "  position" + position);
        int layoutWidth;
        int layoutHeight;
        //竖屏显示
        if (videoHeight > videoWidth) {
            // Portrait videos get a fixed 462dp height, and the width keeps the aspect ratio.
            // Multiplying before dividing keeps integer precision. Example at density 3: 1386px
            // tall, and a 720x1280 video gives 1386*720/1280 = 779px wide.
            layoutHeight = Utils.dp2px(462);
            layoutWidth = Utils.dp2px(462) * videoWidth / videoHeight;
        } else {
            // Other videos use the screen width minus 30dp. Example: a 1080px screen at density 3
            // gives 990px, so a 1920x1080 video gets 1080*990/1920 = 556px height.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            layoutWidth = screenWidth - Utils.dp2px(30);
            layoutHeight = videoHeight * layoutWidth / videoWidth;
        }
        // The container's existing params are edited and then set again, which requests a new
        // layout with the new size.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = layoutHeight;
        params.width = layoutWidth;
        container.setLayoutParams(params);
        //封面加载
        Glide.with(context)
                .load(dataList.get(position).getPlay_info().getVideoBase().getCoverURL())
                .placeholder(android.R.color.darker_gray)
                .into(imgThumb);
    }

    //全屏需要 屏幕方向
    private void resolveFullBtn(EmptyControlVideo standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so anyone who changes that list must notify the
        // adapter.
        return dataList.size();
    }

    /**
     * A row put aside for reuse leaves its content's expand state under the position it was bound
     * with, so that position is bound again in that state.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Rows whose content was hidden or never tagged store nothing, so they cannot overwrite
        // another position's entry.
        if (holder.tvContent.getVisibility() == View.VISIBLE && holder.tvContent.getTag() instanceof Integer) {
            mPositionsAndStates.put((Integer) holder.tvContent.getTag(), holder.tvContent.getExpandState());
        }
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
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
        @BindView(R.id.rl_video_bg)
        RelativeLayout rlvideoBg;
        @BindView(R.id.player_container)
        public FrameLayout mPlayerContainer;
        @BindView(R.id.img_thumb)
        ImageView imgThumb;

        /**
         * Written in onBindViewHolder with the position the holder was bound to.
         */
        public int mPosition;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, view);
            // The row view carries its holder, so code that has only the view can get the holder
            // back.
            itemView.setTag(this);
        }
    }

    /**
     * Needed before any support, follow or image tap, because those handlers call the callback
     * directly.
     */
    public void setSupportListener(SupportCallBack supportCallBack) {
        this.supportCallBack = supportCallBack;
    }

    /**
     * Every position passed is the adapter position captured when the row was bound.
     */
    public interface SupportCallBack {
        void support(int position);

        void attention(int position);

        void clickPic(int position);

        void clickMorePic(int position, int picPosition);
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        // Saves the new state under the position stored in the view's tag. Views without an
        // Integer tag are ignored.
        Object obj = view.getTag();
        if (null != obj && obj instanceof Integer) {
            int position = (int) obj;
            mPositionsAndStates.put(position, view.getExpandState());
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        // Saves the collapsed state the same way as onExpand, so a shrunk row binds again
        // collapsed.
        Object obj = view.getTag();
        if (null != obj && obj instanceof Integer) {
            int position = (int) obj;
            mPositionsAndStates.put(position, view.getExpandState());
        }
    }
}
