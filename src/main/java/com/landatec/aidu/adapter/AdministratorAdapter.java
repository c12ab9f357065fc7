/*
 * Shows group administrators' avatars from GroupMemberInfo entries, followed by two fixed tiles
 * for adding and removing an admin. A delete-mode flag set with setisDelete shows the delete icon
 * on each member avatar; it applies on the next bind, since the setter triggers no refresh. Avatar
 * taps and delete taps are both passed by slot position to the AdminstratorCallBack given through
 * setListener.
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
import com.landatec.aidu.weight.GlideRoundTransform;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.List;

public class AdministratorAdapter extends RecyclerView.Adapter<AdministratorAdapter.ViewHolder> {
    Context context;
    List<GroupMemberInfo> mAdminMembers;
    AdminstratorCallBack adminstratorCallBack;
    /**
     * When true, member tiles show their delete icon; the two action tiles never do.
     */
    boolean isDelete = false;

    public AdministratorAdapter(Context context, List<GroupMemberInfo> mAdminMembers) {
        this.context = context;
        this.mAdminMembers = mAdminMembers;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_administrator, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Slots after the members: "add admin", then "remove admin"
        if (position == mAdminMembers.size()) {
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgAvatar.setImageResource(R.mipmap.img_admin_add);
        } else if (position == mAdminMembers.size() + 1) {
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgAvatar.setImageResource(R.mipmap.img_admin_delete);
        } else {
            if (isDelete) {
                holder.imgDelete.setVisibility(View.VISIBLE);
            } else {
                holder.imgDelete.setVisibility(View.GONE);
            }
            // The avatar is loaded from the member's icon URL with GlideRoundTransform applied.
            Glide.with(context).load(mAdminMembers.get(position).getIconUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 6))).into(holder.imgAvatar);
        }
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon is hidden on the action tiles, so only member positions arrive
                // here by tap.
                adminstratorCallBack.deleteItem(position);
            }
        });
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position mAdminMembers.size() is the add tile and size + 1 the remove tile;
                // lower positions are members.
                adminstratorCallBack.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Two fixed slots follow the members, so an empty admin list still shows both action
        // tiles.
        return mAdminMembers.size() + 2;
    }


    public void setListener(AdminstratorCallBack adminstratorCallBack) {
        this.adminstratorCallBack = adminstratorCallBack;
    }

    public void setisDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Implemented by the caller; both methods receive the adapter slot position.
     */
    public interface AdminstratorCallBack {
        void deleteItem(int position);

        void onItemClick(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
