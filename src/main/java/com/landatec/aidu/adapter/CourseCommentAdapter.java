/*
 * Shows course comments as rows with the author's avatar and name, a certificate badge, a like
 * icon and count, the text and the date, and lets the user toggle a like on each row. A like tap
 * flips isIsSupported and adjusts supports on the list's own bean, then redraws that row's icon,
 * colour and count at once. Only after that does it report the position to the listener set
 * through setSupportListener, which must be registered before any tap. The list is held by
 * reference and never replaced here.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CourseComment;
import com.landatec.aidu.utils.Utils;

import java.util.List;

/**
 * Describe：课程评论adpater
 */
public class CourseCommentAdapter extends RecyclerView.Adapter<CourseCommentAdapter.ViewHolder> {

    Context context;
    List<CourseComment> commentList;


    public CourseCommentAdapter(Context context, List<CourseComment> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_course_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvContent.setText(commentList.get(position).getContent());
        // Without a user, the avatar is reset to the default, the name is cleared and the badge hidden.
        if (commentList.get(position).getUser() != null) {
            // The circle crop goes through apply, while placeholder and error are set on the
            // request builder; both show the default photo.
            Glide.with(context).load(commentList.get(position).getUser().getAvatar_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.default_userphoto)
                    .error(R.mipmap.default_userphoto)
                    .into(holder.imgUserPhoto);

            holder.tvUserName.setText(commentList.get(position).getUser().getName());
            // The badge shows for any info value that is not a String, including null, since
            // instanceof is false for null.
            if (commentList.get(position).getUser().getInfo() instanceof String) {
                //此人没有认证
                holder.imgCertificate.setVisibility(View.GONE);
            }else {
                holder.imgCertificate.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing the Glide request first stops a pending load for the recycled holder's
            // previous user from later overwriting the default photo.
            Glide.with(context).clear(holder.imgUserPhoto);
            holder.imgUserPhoto.setImageResource(R.mipmap.default_userphoto);
            holder.tvUserName.setText("");
            holder.imgCertificate.setVisibility(View.GONE);
        }
        // Count, icon and colour are all set from the bean on every bind, so a recycled row never
        // keeps another comment's like state.
        holder.tvSupportNum.setText(String.valueOf(commentList.get(position).getSupports()));
        if (commentList.get(position).isIsSupported()) {
            //是否点赞
            holder.imgSupport.setImageResource(R.drawable.support_course_comment_yes);
            holder.tvSupportNum.setTextColor(Color.parseColor("#FF5857"));
        } else {
            holder.imgSupport.setImageResource(R.drawable.support_course_comment_no);
            holder.tvSupportNum.setTextColor(Color.parseColor("#232830"));
        }
        holder.tvTime.setText(Utils.changeTimeType(commentList.get(position).getCreated_at(), "yyyy年MM月dd日"));

        // The listener captures the bound position and holder, and each tap reads and writes the
        // bean at that position.
        holder.imgSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点赞逻辑
                if (commentList.get(position).isIsSupported()) {
                    //取消点赞
                    commentList.get(position).setIsSupported(false);
                    // Unliking subtracts one and liking adds one. For example, supports 5 and not
                    // liked becomes 6 and liked after one tap, then 5 and not liked again after a
                    // second tap.
                    commentList.get(position).setSupports(commentList.get(position).getSupports() - 1);
                    holder.tvSupportNum.setTextColor(Color.parseColor("#232830"));
                    holder.imgSupport.setImageResource(R.drawable.support_course_comment_no);
                } else {
                    //点赞
                    commentList.get(position).setIsSupported(true);
                    commentList.get(position).setSupports(commentList.get(position).getSupports() + 1);

                    holder.imgSupport.setImageResource(R.drawable.support_course_comment_yes);
                    holder.tvSupportNum.setTextColor(Color.parseColor("#FF5857"));
                }
                holder.tvSupportNum.setText(String.valueOf(commentList.get(position).getSupports()));
                // The listener is told only after the bean and the views have changed, so it sees
                // the new state when it reads the list.
                onItemClickListener.onItemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.img_certificate)
        ImageView imgCertificate;
        @BindView(R.id.img_support)
        ImageView imgSupport;
        @BindView(R.id.tv_support_num)
        TextView tvSupportNum;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position after each like toggle, and is set through setSupportListener.
     */
    OnItemClickListener onItemClickListener;

    public void setSupportListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
