/*
 * Lists every comment in a dialog with the name, avatar, text, a relative time and a like
 * checkbox. A like tap flips the like flag in the shared list and reports the comment id and
 * position through the TopicCommentDialog.DialogListener set by setSupportCallBack. It then moves
 * the count by one and updates the label, with no login check and no row cap. setShowTime turns
 * created_at into a label using the elapsed day, hour and minute from Utils.dateDiff. Avatar taps
 * open UserDynamicActivity, so the Context must be an Activity.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UserDynamicActivity;
import com.landatec.aidu.bean.AnswerCommentBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.TopicCommentDialog;

import java.util.List;
import java.util.Map;

/**
 * 评论Dialog适配器
 */
public class TopicCommentDialogAdapter extends RecyclerView.Adapter<TopicCommentDialogAdapter.ViewHolder> {
    Context context;
    /**
     * Each item needs a non-null getUser(), since the name and avatar are read without a check;
     * like taps change items in place.
     */
    List<AnswerCommentBean> commentList;

    public TopicCommentDialogAdapter(Context context, List<AnswerCommentBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_topic_comment_dialog, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tvUserName.setText(commentList.get(position).getUser().getName());
        holder.tvContext.setText(commentList.get(position).getContent());
        // created_at goes through setShowTime, so it must follow the format that setShowTime
        // expects.
        holder.tvTime.setText(setShowTime(commentList.get(position).getCreated_at()));
        Glide.with(context)
                .load(commentList.get(position).getUser().getAvatar_url())
                .placeholder(R.mipmap.default_userphoto)//初始占位
                .error(R.mipmap.default_userphoto)//图片加载失败
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形显示
                .into(holder.imgUserPhoto);
        // Concatenating "" turns the int count into the label text.
        holder.mCheckbox.setText(commentList.get(position).getSupports() + "");
        holder.mCheckbox.setChecked(commentList.get(position).isIsSupported());
        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order is flag, then listener, then count, so supportComment sees the new flag
                // but the old count.
                commentList.get(position).setIsSupported(!commentList.get(position).isIsSupported());
                dialogListener.supportComment(commentList.get(position).getId(), position);
                // For example, 7 supports and not liked becomes liked with 8, and tapping again
                // gives 7.
                if (commentList.get(position).isIsSupported()) {
                    commentList.get(position).setSupports(commentList.get(position).getSupports() + 1);
                } else {
                    commentList.get(position).setSupports(commentList.get(position).getSupports() - 1);
                }
                holder.mCheckbox.setText(commentList.get(position).getSupports() + "");
            }
        });


        holder.imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", String.valueOf(commentList.get(position).getUser_id()));
                ActivityUtils.jumpToActivity((Activity) context, UserDynamicActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every comment gets a row, unlike the two-row cap in TopicCommentAdapter.
        return commentList.size();
    }

    /**
     * 评论点赞接口
     */

    TopicCommentDialog.DialogListener dialogListener;

    public void setSupportCallBack(TopicCommentDialog.DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.mCheckbox)
        CheckBox mCheckbox;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置显示时间
     */
    private String setShowTime(String created_at) {
        // created_at must use "yyyy-MM-dd HH:mm:ss". The map must contain day, hour and min,
        // because unboxing a missing entry throws.
        Map<String, Integer> map = com.landatec.aidu.utils.Utils.dateDiff(created_at, "yyyy-MM-dd HH:mm:ss");
        // The text before the first "-" is the year; it is compared as a string with
        // Utils.getYear(), and any other year takes the full-date branch.
        String[] split = created_at.split("-");
        if (split[0].equals(String.valueOf(com.landatec.aidu.utils.Utils.getYear()))) {
            Integer day = map.get("day");
            Integer hour = map.get("hour");
            Integer min = map.get("min");

            // The checks run in order and the first match wins. For example, day 0, hour 0, min 12
            // gives "12分钟前"; day 0, hour 5 gives the "HH:mm" form; day 1 gives "昨天"; day 3 gives
            // "MM月dd日 HH:mm".
            if (day >= 2) {
                return com.landatec.aidu.utils.Utils.changeTimeType(created_at, "MM月dd日 HH:mm");
            } else if (day >= 1 && day < 2) {
                return "昨天";
            } else if (hour >= 3 && hour < 24) {
                return com.landatec.aidu.utils.Utils.changeTimeType(created_at, "HH:mm");
            } else if (hour == 2 && min <= 59) {
                return "2小时前";
            } else if (hour == 1 && min <= 59) {
                return "1小时前";
            } else if (hour == 0 && min <= 59 && min >= 5) {
                return min + "分钟前";
            } else if (hour == 0 && min < 5) {
                return "刚刚";
            } else {
                // Reached when no case above matches, such as a negative hour with day below 1.
                return "";
            }
        } else {
            // Dates from another year keep the year in the label.
            return com.landatec.aidu.utils.Utils.changeTimeType(created_at, "yyyy年MM月dd日 HH:mm");
        }
    }
}
