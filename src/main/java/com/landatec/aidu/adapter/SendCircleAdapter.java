/*
 * Shows the pictures picked for a post in a grid, plus one trailing cell with an add icon while
 * fewer than nine are chosen. getItemCount decides whether that cell exists, and onBindViewHolder
 * recognises it by its position equalling the list size. Taps on any cell send the adapter
 * position to the listener, which must compare it with the list size to tell the add cell from a
 * picture. The close icon removes its picture from the list the caller passed in and redraws.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.CommentItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Pictures picked for a post, followed by an "add" cell while fewer than nine are chosen. A tap
 * reports the position (the list size for the add cell); the close icon removes the picture.
 */
public class SendCircleAdapter extends RecyclerView.Adapter<SendCircleAdapter.ViewHolder> {

    private Activity context;
    private List<LocalMedia> dataList;
    /**
     * Caps the grid: at nine pictures the add cell is dropped.
     */
    private static final int MAX_PIC = 9;
    private CommentItemClickListener itemClickListener;

    public void setitemClickListener(CommentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SendCircleAdapter(Activity context, List<LocalMedia> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_send_circle_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Worked case: with 3 pictures there are 4 cells, and position 3 is the add cell.
        if (position == dataList.size()) {
            // trailing cell: add a picture (at most 9)
            holder.imgDelete.setVisibility(View.GONE);
            // Clearing any pending Glide load first stops a recycled holder's earlier picture
            // request from landing on top of the add icon.
            Glide.with(context).clear(holder.imgPic);
            holder.imgPic.setImageResource(R.mipmap.icon_add_record_pic);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            LocalMedia media = dataList.get(position);
            // From Android 10 on, the real file path is used when the picker supplied one.
            // Otherwise, and on older versions, the media's plain path is loaded.
            String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            Glide.with(context).load(path)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4)))
                    .into(holder.imgPic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Ignores the add cell, whose position equals the size, and holders no longer in
                // the adapter (position -1), so only a real picture is removed.
                if (pos < 0 || pos >= dataList.size()) {
                    return;
                }
                dataList.remove(pos);
                // A full refresh is used because removal changes the cells unevenly. With 9
                // pictures there are 9 cells and no add cell; after one is deleted there are 8
                // pictures plus the add cell, still 9 cells.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data shows just the add cell. At nine or more pictures exactly nine cells are shown
        // with no add cell; otherwise there is one more cell than pictures.
        return dataList == null ? 1 : (dataList.size() >= MAX_PIC ? MAX_PIC : dataList.size() + 1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_pic);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
