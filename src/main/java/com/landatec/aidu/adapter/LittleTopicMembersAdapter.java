/*
 * Shows topic members in a RecyclerView, one row per entry in topicMembers, each with a round
 * avatar and a nickname. onCreateViewHolder inflates the member row layout, and onBindViewHolder
 * reads the entry at the same position, with no header row or offset.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.landatec.aidu.bean.TopicDetailsBean;

import java.util.List;

public class LittleTopicMembersAdapter extends RecyclerView.Adapter<LittleTopicMembersAdapter.ViewHolder> {

    Context context;
    List<TopicDetailsBean.DataBean.MembersBean> topicMembers;

    public LittleTopicMembersAdapter(Context context, List<TopicDetailsBean.DataBean.MembersBean> topicMembers) {
        this.context = context;
        this.topicMembers = topicMembers;
    }

    @NonNull
    @Override
    public LittleTopicMembersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_little_topic_members, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LittleTopicMembersAdapter.ViewHolder holder, int position) {
        // The default photo shows while the avatar loads and stays if loading fails; CircleCrop
        // clips the image to a circle.
        Glide.with(context).load(topicMembers.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto))
                .error(R.mipmap.default_userphoto)
                .into(holder.imgUserPhoto);
        holder.tvUserName.setText(topicMembers.get(position).getNickname());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list the caller passed in, so changes to that list appear only
        // after the adapter is notified of them.
        return topicMembers.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
