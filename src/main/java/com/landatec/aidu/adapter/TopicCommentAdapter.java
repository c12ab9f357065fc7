/*
 * Shows at most two comments, each with the commenter's name and avatar, the text, and a checkbox
 * holding the like count and state. On a like tap, if LoginUtils allows it, the adapter flips the
 * like flag in the shared list and reports the comment id and position to the SupportListener. It
 * then moves the count by one and refreshes the label. If login is needed instead, the checkbox
 * goes back to the stored state. Avatar taps open UserDynamicActivity, so the Context must be an
 * Activity.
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
import com.landatec.aidu.utils.LoginUtils;

import java.util.List;

/**
 * 话题评论适配器
 */
public class TopicCommentAdapter extends RecyclerView.Adapter<TopicCommentAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller; like taps change its items in place.
     */
    List<AnswerCommentBean> comments;
    public TopicCommentAdapter(Context context, List<AnswerCommentBean> comments) {
        this.context = context;
        this.comments = comments;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_topic_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The name and avatar are set only when the comment has a user. Otherwise the name is
        // cleared and the default avatar is shown.
        if (comments.get(position).getUser()!=null) {
            holder.tvUserName.setText(comments.get(position).getUser().getName());
            Glide.with(context)
                    .load(comments.get(position).getUser().getAvatar_url())
                    .placeholder(R.mipmap.default_userphoto)//初始占位
                    .error(R.mipmap.default_userphoto)//图片加载失败
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形显示
                    .into(holder.imgUserPhoto);
        } else {
            holder.tvUserName.setText("");
            // Clearing the Glide target cancels any pending load on a recycled holder, so a late
            // avatar from an earlier row cannot replace the default image set next.
            Glide.with(context).clear(holder.imgUserPhoto);
            holder.imgUserPhoto.setImageResource(R.mipmap.default_userphoto);
        }

        holder.tvContext.setText(comments.get(position).getContent());
        holder.mCheckbox.setText(String.valueOf(comments.get(position).getSupports()));
        // The like logic hangs on an OnClickListener, so calling setChecked during bind does not
        // trigger it.
        holder.mCheckbox.setChecked(comments.get(position).isIsSupported());

        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself before onClick runs. When login is
                // required, the else branch resets it to the stored flag to undo that toggle.
                if (LoginUtils.isNotNeedLogin(context)) {
                    comments.get(position).setIsSupported(!comments.get(position).isIsSupported());
                    // The flag is flipped before this call, so the listener sees the new state in
                    // the list. setSupportListener must have run before the first allowed tap.
                    supportListener.support(comments.get(position).getId(), position);
                    // For example, 4 supports and not liked becomes liked with 5, and tapping
                    // again gives not liked with 4.
                    if (comments.get(position).isIsSupported()) {
                        comments.get(position).setSupports(comments.get(position).getSupports()+1);
                    } else {
                        comments.get(position).setSupports(comments.get(position).getSupports()-1);
                    }
                    holder.mCheckbox.setText(String.valueOf(comments.get(position).getSupports()));
                } else {
                    holder.mCheckbox.setChecked(comments.get(position).isIsSupported());
                }
            }
        });
        holder.imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", String.valueOf(comments.get(position).getUser_id()));
                ActivityUtils.jumpToActivity((Activity) context, UserDynamicActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the rows at two: 5 comments give 2 rows, 1 gives 1, and an empty list gives 0.
        if (comments.size() > 2) {
            return 2;
        } else {
            return comments.size();
        }
    }

    /**
     * 评论点赞接口
     */
    public interface SupportListener{
        /**
         * Receives the comment's id and its adapter position.
         */
        void support(int id, int position);
    }
    /**
     * Set only by setSupportListener, and called on every like tap that passes the login check.
     */
    SupportListener supportListener;

    public void setSupportListener(SupportListener supportListener) {
        this.supportListener = supportListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.mCheckbox)
        CheckBox mCheckbox;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_context)
        TextView tvContext;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
