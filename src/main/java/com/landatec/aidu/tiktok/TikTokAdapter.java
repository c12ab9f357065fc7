/*
 * Binds a list of video records to full-screen RecyclerView pages. Each page gets a cover sized by
 * the video's aspect, the author's avatar and name, a follow button and a caption. Binding queues
 * the first play URL for preloading, and detaching a page removes that task again using the
 * position stored on the holder. Tapping follow flips the record's followed flag in place and
 * reports the position through AttentionCallBack.
 */
package com.landatec.aidu.tiktok;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.RecordVideoListBean;
import com.landatec.aidu.utils.SPUtils;
import com.yc.videocache.cache.PreloadManager;

import java.util.List;

/**
 * 抖音视频适配器
 */
@Deprecated
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {

    private static final String TAG = "TikTokAdapter";
    /**
     * Held by reference. Binding and detaching both index into it, so a holder's stored position
     * must still be valid when its page detaches.
     */
    private List<RecordVideoListBean.DataBeanX.DataBean> videos;
    Context context;

    public TikTokAdapter(List<RecordVideoListBean.DataBeanX.DataBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        RecordVideoListBean.DataBeanX.DataBean item = videos.get(position);
        // Needs at least one play-info entry. Only the first one is used, both for the size
        // fallback and for the preload URL.
        RecordVideoListBean.DataBeanX.DataBean.PlayInfoBeanX.PlayInfoListBean.PlayInfoBean playInfo = item.getPlay_info().getPlayInfoList().getPlayInfo().get(0);
        int width;
        int height;
        // The record's own size is used only if both values are non-zero; otherwise the first
        // play-info's size is used.
        if (item.getWidth() != 0 && item.getHeight() != 0) {
            height = item.getHeight();
            width = item.getWidth();
        } else {
            height = playInfo.getHeight();
            width = playInfo.getWidth();
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.thumb.getLayoutParams();
        // Equal sizes, including both zero, go to the fill branch, so the division below never
        // runs with width 0.
        if (width > height) {//横屏视频
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            // The cover spans the screen width and its height is scaled by the aspect ratio. For
            // example, 1920x1080 on a 1080px-wide screen gives 1080 * 1080 / 1920 = 607.
            // Multiplying before dividing keeps integer precision.
            layoutParams.height = (layoutParams.width * height) / width;
            layoutParams.gravity = Gravity.CENTER;
            holder.thumb.setLayoutParams(layoutParams);
        } else {
            // A fresh params object drops any landscape size left on a recycled holder.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            holder.thumb.setLayoutParams(layoutParams);
        }
        Glide.with(context)
                .load(item.getPlay_info().getVideoBase().getCoverURL())
                .placeholder(android.R.color.black)
                .into(holder.thumb);
        Glide.with(context)
                .load(item.getUser().getAvatar_url())
                .circleCrop()
                .into(holder.imgUserAvatar);// 作者头像
        holder.tvUserName.setText(item.getUser().getName());// 作者名称
        if (item.getUser().isIsFollowed()) {
            holder.tvAttention.setText("已关注");
        } else {
            holder.tvAttention.setText("关注");
        }
        // The saved user id is compared as a string with the author id, so the follow button is
        // hidden on the viewer's own videos.
        String userId = (String) SPUtils.getParam(context, "userId", "");
        if (String.valueOf(item.getUser().getId()).equals(userId)) {
            holder.tvAttention.setVisibility(View.GONE);
        } else {
            holder.tvAttention.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getContent())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(item.getContent());
        }
        // Stored so onViewDetachedFromWindow can find this record's URL later.
        holder.mPosition = position;
        //把视频地址添加到预加载任务中
        String playURL = item.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getPlayURL();
        // Each bind adds a task. The matching removal happens when the page leaves the window.
        PreloadManager.getInstance(holder.itemView.getContext()).addPreloadTask(playURL, position);


        // The listener captures this item and position. Each rebind replaces it with a new one.
        holder.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the shared record itself, so the label stays right when the
                // page is bound again.
                item.getUser().setIsFollowed(!item.getUser().isIsFollowed());
                if (item.getUser().isIsFollowed()) {
                    holder.tvAttention.setText("已关注");
                } else {
                    holder.tvAttention.setText("关注");
                }
                // Runs after the local flip. setAttentionCallBack must have been called, or this
                // dereferences null.
                attentionCallBack.attention(position);

            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //从预加载任务中移除视频地址
        RecordVideoListBean.DataBeanX.DataBean video = videos.get(holder.mPosition);
        String playURL = video.getPlay_info().getPlayInfoList().getPlayInfo().get(0).getPlayURL();
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(playURL);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Looks up each page view once. The info views sit inside the TikTokView, and the player
     * container sits in the item root.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public TikTokView mTikTokView;
        private ImageView thumb;
        public TextView tvTitle;
        ImageView imgUserAvatar;
        TextView tvUserName;
        TextView tvAttention;
        public FrameLayout mPlayerContainer;

        public int mPosition;

        VideoHolder(View view) {
            super(view);
            mTikTokView = view.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.iv_thumb);
            tvTitle = mTikTokView.findViewById(R.id.tv_title);
            tvAttention = mTikTokView.findViewById(R.id.tv_attention);
            tvUserName = mTikTokView.findViewById(R.id.tv_user_name);
            imgUserAvatar = mTikTokView.findViewById(R.id.img_user_avatar);
            mPlayerContainer = view.findViewById(R.id.container);

            // The holder is kept as the item view's tag, so code that holds only the view can get
            // it back.
            view.setTag(this);
        }
    }

    AttentionCallBack attentionCallBack;

    public void setAttentionCallBack(AttentionCallBack attentionCallBack) {
        this.attentionCallBack = attentionCallBack;
    }

    public interface AttentionCallBack {
        void attention(int position);
    }
}
