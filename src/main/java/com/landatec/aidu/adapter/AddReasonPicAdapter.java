/*
 * Shows picked media as tiles ending in one extra "add" tile, loading thumbnails with Glide from a
 * path chosen by Android version. The LocalMedia list is kept by reference, so the close icon's
 * removals reach the caller's list too. Any tile tap, the add tile included, goes by slot position
 * to the CommentItemClickListener from setitemClickListener, which must be set before the first
 * tap.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.landatec.aidu.Interface.CommentItemClickListener;
import com.landatec.aidu.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class AddReasonPicAdapter extends RecyclerView.Adapter<AddReasonPicAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller and edited in place when a tile is closed.
     */
    List<LocalMedia> list;
    CommentItemClickListener commentItemClickListener;

    public AddReasonPicAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_not_follow, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The trailing slot is the "add picture" button
        if (position == list.size()) {
            holder.imgClose.setVisibility(View.GONE);
            holder.imgPlay.setVisibility(View.GONE);
            // Cancelling the holder's earlier Glide request stops it from overwriting the add icon
            // after this holder is recycled into the add slot.
            Glide.with(context).clear(holder.imgCover);
            holder.imgCover.setImageResource(R.mipmap.icon_not_follow_pic);
        } else {
            holder.imgClose.setVisibility(View.VISIBLE);

            // Any MIME type containing "video", for example "video/mp4", shows the play overlay;
            // all other entries load as image files.
            if (list.get(position).getMimeType().contains("video")) {

                // On Android 10 (API 29) and newer the path from getRealPath is loaded; older
                // versions use getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The time-based signature and disabled disk cache make each bind fetch a
                    // fresh frame rather than a cached one.
                    Glide.with(context).load(list.get(position).getRealPath()).
                            signature(new ObjectKey(System.currentTimeMillis())).
                            apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).
                            into(holder.imgCover);
                } else {
                    Glide.with(context).load(list.get(position).getPath()).
                            signature(new ObjectKey(System.currentTimeMillis())).
                            apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).
                            into(holder.imgCover);
                }
                holder.imgPlay.setVisibility(View.VISIBLE);
            } else {
                // Images follow the same version split, loaded as a file Uri built from the chosen
                // path with a fresh signature per bind.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(context).load(Uri.fromFile(new File(list.get(position).getRealPath()))).
                            signature(new ObjectKey(System.currentTimeMillis())).into(holder.imgCover);
                } else {
                    Glide.with(context).load(Uri.fromFile(new File(list.get(position).getPath()))).
                            signature(new ObjectKey(System.currentTimeMillis())).into(holder.imgCover);
                }

                holder.imgPlay.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position equal to list.size() reports a tap on the add tile.
                commentItemClickListener.onItemClick(position);
            }
        });
        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is edited before notifying, so the removal and the range change from
                // position onward rebind the following tiles at their new positions.
                list.remove(position);
                notifyItemRemoved(position);
                if (list.size() == 8) {
                    notifyItemRangeChanged(position, list.size() + 1);
                } else {
                    notifyItemRangeChanged(position, list.size() + 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One slot beyond the media for the add tile; an empty list yields a single tile.
        return list.size() + 1;
    }

    public void setitemClickListener(CommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.img_close)
        ImageView imgClose;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
