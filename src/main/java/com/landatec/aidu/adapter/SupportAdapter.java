/*
 * Shows notification entries in a RecyclerView, one row per element of the list given to the
 * constructor, and opens a detail screen when a row is tapped. onBindViewHolder fills the sender,
 * time, unread badge and content text according to the entry's type string. It then calls
 * setDetail to choose how the referenced source is previewed: image, video cover with play icon,
 * text, or link icon. A tap marks an unread entry read in place, hides its badge and reports the
 * position to the listener from setOnItemClickListener. It then sends the source id to the
 * activity that the type selects.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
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

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.AnswerDetailActivity;
import com.landatec.aidu.activity.TikTokActivity;
import com.landatec.aidu.activity.TimeRecordDetailActivity;
import com.landatec.aidu.bean.NotificationBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.HtmlUtil;
import com.landatec.aidu.utils.TimeUtil;

import java.util.List;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.ViewHolder> {

    /**
     * Used for inflation and Glide loads, and cast to Activity when launching screens, so it must
     * be an Activity.
     */
    Context context;
    /**
     * The adapter reads this list directly and does not copy it, so the caller's list is what rows
     * and the item count reflect.
     */
    List<NotificationBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public SupportAdapter(Context context, List<NotificationBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the layout parameters resolve against the
        // parent while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_support, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final NotificationBean.DataBeanX.DataBean dataBean = dataList.get(position);
        // Both branches set the avatar and the name, so a recycled holder does not keep a previous
        // entry's sender. In the else branch, clear cancels any pending Glide load into the view
        // before the placeholder is set.
        if (dataBean.getUser() != null) {
            Glide.with(context).load(dataBean.getUser().getAvatar_url()).circleCrop().into(holder.imgAvatar);
            holder.tvUserName.setText(dataBean.getUser().getName());
        } else {
            Glide.with(context).clear(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.ph_image);
            holder.tvUserName.setText("");
        }

        // Only the two comment types get the suffix after the formatted time; every other type
        // shows the time alone.
        if (dataBean.getType().equals("comment_tweet") || dataBean.getType().equals("comment_answer")) {
            holder.tvTime.setText(TimeUtil.setShowTime(dataBean.getCreated_at()) + "  评论了您");
        } else {
            holder.tvTime.setText(TimeUtil.setShowTime(dataBean.getCreated_at()));
        }

        // Any is_read value other than 1, including 0, counts as unread.
        if (dataBean.getIs_read() != 1) {
            holder.imgUnRead.setVisibility(View.VISIBLE);
        } else {
            holder.imgUnRead.setVisibility(View.GONE);
        }
        // Only these four type strings set the content text, the imgXin visibility and the source
        // preview.
        switch (dataBean.getType()) {
            case "comment_answer":
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.imgXin.setVisibility(View.GONE);
                holder.tvContent.setText(HtmlUtil.getTextFromHtml(dataBean.getContent()));
                setDetail(dataBean, holder);
                break;
            case "comment_tweet":
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.imgXin.setVisibility(View.GONE);
                holder.tvContent.setText(HtmlUtil.getTextFromHtml(dataBean.getContent()));
                setDetail(dataBean, holder);
                break;
            case "support_tweet":
                holder.tvContent.setVisibility(View.GONE);
                holder.imgXin.setVisibility(View.VISIBLE);
                holder.tvContent.setText(HtmlUtil.getTextFromHtml(dataBean.getContent()));
                setDetail(dataBean, holder);
                break;
            case "reply_comment":
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.imgXin.setVisibility(View.GONE);
                // reply_comment is the only type whose content gets a fixed prefix before the
                // HTML-stripped text.
                holder.tvContent.setText("回复了我：" + HtmlUtil.getTextFromHtml(dataBean.getContent()));
                setDetail(dataBean, holder);
                break;
        }

        // The listener is replaced on every bind and captures this dataBean and position, so a tap
        // acts on the entry bound at that time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting is_read on the bean changes the shared list element, so a later rebind
                // also hides the badge. The listener is called only when an unread row is tapped.
                if (dataBean.getIs_read() != 1) {
                    dataBean.setIs_read(1);
                    holder.imgUnRead.setVisibility(View.GONE);
                    onItemClickListener.onItemClick(position);
                }
                // The id is taken from the nested source object when it exists, otherwise from the
                // flat source_id field.
                Bundle bundle = new Bundle();
                switch (dataBean.getType()) {
                    case "comment_tweet":
                        if (dataBean.getSource() != null) {
                            bundle.putInt("recordId", dataBean.getSource().getId());
                        } else {
                            bundle.putInt("recordId", dataBean.getSource_id());
                        }
                        // An entry whose source has play_info opens TikTokActivity. One with a
                        // null source or without play_info opens TimeRecordDetailActivity. Both
                        // receive the int extra recordId.
                        if (dataBean.getSource() != null && dataBean.getSource().getPlay_info() != null) {
                            ActivityUtils.jumpToActivity((Activity) context, TikTokActivity.class, bundle);
                        } else {
                            ActivityUtils.jumpToActivity((Activity) context, TimeRecordDetailActivity.class, bundle);
                        }
                        break;
                    case "support_tweet":
                        if (dataBean.getSource() != null) {
                            bundle.putInt("recordId", dataBean.getSource().getId());
                        } else {
                            bundle.putInt("recordId", dataBean.getSource_id());
                        }
                        if (dataBean.getSource() != null && dataBean.getSource().getPlay_info() != null) {
                            ActivityUtils.jumpToActivity((Activity) context, TikTokActivity.class, bundle);
                        } else {
                            ActivityUtils.jumpToActivity((Activity) context, TimeRecordDetailActivity.class, bundle);
                        }
                        break;
                    // Answers receive a String extra answerId instead of an int, so for example id
                    // 42 is put as "42".
                    case "comment_answer":
                        if (dataBean.getSource() != null) {
                            bundle.putString("answerId", String.valueOf(dataBean.getSource().getId()));
                        } else {
                            bundle.putString("answerId", String.valueOf(dataBean.getSource_id()));
                        }
                        ActivityUtils.jumpToActivity((Activity) context, AnswerDetailActivity.class, bundle);
                        break;
                    case "reply_comment":
                        // A reply opens a screen only when its refer type is tweet; for any other
                        // refer type the tap marks the entry read but opens nothing.
                        if (dataBean.getRefer_type().equals("tweet")) {
                            if (dataBean.getSource() != null) {
                                bundle.putInt("recordId", dataBean.getSource().getId());
                            } else {
                                bundle.putInt("recordId", dataBean.getSource_id());
                            }
                            if (dataBean.getSource() != null && dataBean.getSource().getPlay_info() != null) {
                                ActivityUtils.jumpToActivity((Activity) context, TikTokActivity.class, bundle);
                            } else {
                                ActivityUtils.jumpToActivity((Activity) context, TimeRecordDetailActivity.class, bundle);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Picks one preview for the source, testing in this order: the first image, then a video cover
     * with the play icon, then the source text as a title, then a link icon, else nothing. Every
     * branch sets the visibility of all three preview views, so a recycled row keeps none from an
     * earlier bind.
     */
    private void setDetail(NotificationBean.DataBeanX.DataBean dataBean, ViewHolder holder) {
        if (dataBean.getSource() != null) {
            NotificationBean.DataBeanX.DataBean.SourceBean source = dataBean.getSource();
            if (source.getImages() != null && source.getImages().size() > 0) {
                holder.imgCover.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataBean.getSource().getImages().get(0)).into(holder.imgCover);
                holder.iconPlay.setVisibility(View.GONE);
                holder.tvTitle.setVisibility(View.GONE);
            } else if (source.getPlay_info() != null) {
                holder.imgCover.setVisibility(View.VISIBLE);
                // The video branch loads the cover with centerCrop, while the image branch above
                // loads without a crop transform.
                Glide.with(context).load(source.getPlay_info().getVideoBase().getCoverURL()).centerCrop().into(holder.imgCover);
                holder.iconPlay.setVisibility(View.VISIBLE);
                holder.tvTitle.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(source.getContent())){
                holder.iconPlay.setVisibility(View.GONE);
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.imgCover.setVisibility(View.GONE);
                holder.tvTitle.setText(HtmlUtil.getTextFromHtml(source.getContent()));
            }else if(source.getLink()!=null&&TextUtils.isEmpty(source.getContent())){
                holder.iconPlay.setVisibility(View.GONE);
                holder.tvTitle.setVisibility(View.GONE);
                holder.imgCover.setVisibility(View.VISIBLE);
                // A source with a link but no text shows the fixed link icon in the cover view.
                Glide.with(context).load(R.mipmap.icon_message_link).into(holder.imgCover);
            }else {
                holder.iconPlay.setVisibility(View.GONE);
                holder.tvTitle.setVisibility(View.GONE);
                holder.imgCover.setVisibility(View.GONE);
            }
        } else {
            holder.iconPlay.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.imgCover.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Must be set before any unread row is tapped, because the click handler calls it without a
     * null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the matching ids in
     * item_adapter_support.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.icon_play)
        ImageView iconPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_xin)
        ImageView imgXin;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_unRead)
        ImageView imgUnRead;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
