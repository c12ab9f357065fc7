/*
 * Shows group member avatars in a RecyclerView, capped at the first six members. Each row loads
 * the member's face URL through Glide with rounded corners. It falls back to a default user photo
 * while the image loads and when loading fails.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.GroupInfoBean;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

public class IMGroupMemberAdapter extends RecyclerView.Adapter<IMGroupMemberAdapter.ViewHolder> {

    Context context;
    List<GroupInfoBean.DataBean.MembersBean> mGroupMembers;

    public IMGroupMemberAdapter(Context context, List<GroupInfoBean.DataBean.MembersBean> mGroupMembers) {
        this.context = context;
        this.mGroupMembers = mGroupMembers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_group_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The placeholder and the error image are the same default photo, so a failed load still
        // leaves an avatar in the slot.
        Glide.with(context).load(mGroupMembers.get(position).getFaceUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context,6))).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto).into(holder.imgAvatar);

    }

    @Override
    public int getItemCount() {
        // Example: 10 members give 6 rows and 4 members give 4. Only positions below six are ever
        // bound, so later members never appear here.
        if(mGroupMembers.size()>6){
            return 6;
        }
        return mGroupMembers.size();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
