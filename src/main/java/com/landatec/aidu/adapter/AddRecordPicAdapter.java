/*
 * Shows picked media as tiles plus up to two trailing action tiles, "add picture" and "add link",
 * with thumbnails passed through GlideRoundTransform. getItemCount decides which action tiles
 * exist from the list size and the first item's MIME type, and onBindViewHolder draws whichever
 * slot lies past the list. The close icon edits the caller's list in place and then calls the
 * DeleteCallback; both it and the CommentItemClickListener must be set before the first tap.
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.landatec.aidu.Interface.CommentItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class AddRecordPicAdapter extends RecyclerView.Adapter<AddRecordPicAdapter.ViewHolder> {
    Context context;
    List<LocalMedia> list;
    CommentItemClickListener commentItemClickListener;
    /**
     * Told after each removal; set through setDeleteCallback.
     */
    DeleteCallback deleteCallback;

    public AddRecordPicAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_add_record_pic, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Slots after the media items: "add picture", then "add link"
        if (position == list.size()) {
            holder.imgClose.setVisibility(View.GONE);
            Glide.with(context).clear(holder.imgCover);
            holder.imgCover.setImageResource(R.mipmap.icon_add_record_pic);
            holder.imgPlay.setVisibility(View.GONE);
        } else if (position == list.size() + 1) {
            holder.imgClose.setVisibility(View.GONE);
            Glide.with(context).clear(holder.imgCover);
            holder.imgCover.setImageResource(R.mipmap.img_add_link);
            holder.imgPlay.setVisibility(View.GONE);
        } else {
            holder.imgClose.setVisibility(View.VISIBLE);
            if (list.get(position).getMimeType().contains("video")) {
                // From Android 10 (API 29) the real path is loaded, before it getPath; the time
                // signature forces a new load on each bind.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(context).load(list.get(position).getRealPath()).
                            signature(new ObjectKey(System.currentTimeMillis())).apply(RequestOptions
                            .bitmapTransform(new GlideRoundTransform(context, 4)))
                            .into(holder.imgCover);
                } else {
                    Glide.with(context).load(list.get(position).getPath()).
                            signature(new ObjectKey(System.currentTimeMillis())).
                            apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4)))
                            .into(holder.imgCover);
                }
                holder.imgPlay.setVisibility(View.VISIBLE);
            } else {
                // Images use the same version split, loaded as a file Uri built from the chosen
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(context).load(Uri.fromFile(new File(list.get(position).getRealPath()))).
                            signature(new ObjectKey(System.currentTimeMillis())).apply(RequestOptions
                            .bitmapTransform(new GlideRoundTransform(context, 4))).into(holder.imgCover);
                } else {
                    Glide.with(context).load(Uri.fromFile(new File(list.get(position).getPath()))).
                            signature(new ObjectKey(System.currentTimeMillis())).
                            apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4))).
                            into(holder.imgCover);
                }
                holder.imgPlay.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position list.size() is the add-picture tile and list.size() + 1 the add-link
                // tile.
                commentItemClickListener.onItemClick(position);
            }
        });
        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared list shrinks first, then the removal and the change from position
                // onward are notified so the later tiles rebind at their new positions.
                list.remove(position);
                notifyItemRemoved(position);
                if (list.size() == 8) {
                    notifyItemRangeChanged(position, list.size() + 1);
                } else {
                    notifyItemRangeChanged(position, list.size() + 1);
                }
                // Runs after the list and adapter are updated, so the callback sees the new list
                // size.
                deleteCallback.delete();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Trace by size: 9 items give 9 slots and no action tile; a list whose first item is a
        // video gives only its items; 1 to 8 non-video items give one add-picture slot, so 3
        // images make 4 slots; 0 items give both action slots, 2 in all.
        if (list.size() == 9) {
            return list.size();
        } else {
            if (list.size() > 0 && list.get(0).getMimeType().contains("video")) {
                return list.size();
            } else if (list.size() > 0 && list.size() < 9) {
                return list.size() + 1;
            } else {
                return list.size() + 2;

            }
        }
    }

    public void setitemClickListener(CommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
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

    /**
     * Implemented by the caller to react after a tile is deleted.
     */
    public interface DeleteCallback {
        void delete();
    }
}
