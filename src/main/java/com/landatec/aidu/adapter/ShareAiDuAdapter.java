/*
 * Lists chat conversations, each row with a round avatar and the conversation title. Conversations
 * arrive through setData, which also refreshes the list; before that there are no rows. Tapping a
 * row sends its position to the listener, if one is set.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Recent chats to share into (avatar and name); a tap is reported to the screen, which asks to
 * confirm the share.
 */
public class ShareAiDuAdapter extends RecyclerView.Adapter<ShareAiDuAdapter.ViewHolder> {

    private Activity context;
    /**
     * Null until setData runs, and the row count is zero until then.
     */
    private List<ConversationInfo> dataList;
    private OnItemClickListener onClickListener;

    public void setonClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ShareAiDuAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<ConversationInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_ai_du_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ConversationInfo info = dataList.get(position);
        holder.tvName.setText(info.getTitle());
        // Only the first icon URL is used. A null or empty URL list leaves the model null.
        Object icon = info.getIconUrlList() != null && info.getIconUrlList().size() > 0 ? info.getIconUrlList().get(0) : null;
        // With a null model Glide falls back to the error drawable set here, so rows without an
        // icon show the default user photo. CircleCrop makes the avatar round.
        Glide.with(context).load(icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto))
                .into(holder.imgAvatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // This sends the position captured when the row was bound; setData refreshes
                    // the whole list, so rows are rebound with new positions after each data
                    // change.
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
