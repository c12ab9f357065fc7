/*
 * Binds newsflash beans to rows and hands audio playback to one MediaPlayerUtils shared by all
 * rows. The play area shows only when the bean has a media value. Its button then passes the
 * media, the row's progress bar, time text and state image to playVoice, so playback updates that
 * row's views. A tap elsewhere on the row opens WallBulletinDetailActivity with the bean id under
 * "Id".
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.WallBulletinDetailActivity;
import com.landatec.aidu.bean.WallBulletinBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.MediaPlayerUtils;

import java.util.List;

/**
 * Anti-cancer newsflashes: title, summary, date and, when there is audio, a play button with
 * progress; a tap opens the newsflash.
 */
public class WallBulletinAdapter extends RecyclerView.Adapter<WallBulletinAdapter.ViewHolder> {

    private Activity context;
    private List<WallBulletinBean.DataBeanX.DataBean> dataList;
    /**
     * Supplied by the caller and shared by every row, so a single object receives all play taps.
     */
    private MediaPlayerUtils mediaPlayerUtils;

    public WallBulletinAdapter(Activity context, List<WallBulletinBean.DataBeanX.DataBean> dataList, MediaPlayerUtils mediaPlayerUtils) {
        this.context = context;
        this.dataList = dataList;
        this.mediaPlayerUtils = mediaPlayerUtils;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wall_bulletin_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final WallBulletinBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSub.setText(bean.getSubtitle());
        holder.tvTime.setText(bean.getCreated_at());
        // An empty or null media value hides the play area, and no new play listener is set.
        if (TextUtils.isEmpty(bean.getMedia())) {
            holder.llPlay.setVisibility(View.GONE);
        } else {
            holder.llPlay.setVisibility(View.VISIBLE);
            // Until playback starts, the time text shows the bean's total duration.
            holder.tvNowTime.setText(bean.getDuration());
            // Holders are reused, so progress left over from another row's playback is cleared on
            // each bind.
            holder.mProgress.setProgress(0);
            holder.imgPlayState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The views are passed on each tap, so playVoice drives the views of the row
                    // that was tapped.
                    mediaPlayerUtils.playVoice(bean.getMedia(), holder.mProgress, holder.tvNowTime, holder.imgPlayState);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sent as an int under "Id" with a capital I, so the detail page must read it with
                // getInt under that exact key.
                bundle.putInt("Id", bean.getId());
                ActivityUtils.jumpToActivity(context, WallBulletinDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSub;
        TextView tvTime;
        LinearLayout llPlay;
        ImageView imgPlayState;
        ProgressBar mProgress;
        TextView tvNowTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvTime = itemView.findViewById(R.id.tv_time);
            llPlay = itemView.findViewById(R.id.ll_play);
            imgPlayState = itemView.findViewById(R.id.img_play_state);
            mProgress = itemView.findViewById(R.id.mProgress);
            tvNowTime = itemView.findViewById(R.id.tv_now_time);
        }
    }
}
