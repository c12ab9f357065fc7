/*
 * Shows a record's pictures as a grid in a RecyclerView, one cell per URL string in images.
 * getItemViewType returns the same type for every cell, chosen by the list size.
 * onCreateViewHolder uses that type to pick a two-per-row or three-per-row cell layout. Each bind
 * rewrites the URL to ask the image service for a fixed-size, quality-80 thumbnail and loads it
 * with rounded corners. A tap reports the cell position to the OnItemClickListener, which must be
 * set with setItemClickListener before any tap.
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
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

public class RecordPicAdapter extends RecyclerView.Adapter<RecordPicAdapter.ViewHolder> {
    Context context;
    /**
     * Image URLs, held by reference; the list size also decides the cell layout.
     */
    List<String> images;
    OnItemClickListener onItemClickListener;

    public RecordPicAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public RecordPicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecordPicAdapter.ViewHolder viewHolder;
        // Type 1 comes from getItemViewType for lists of 2 or 4 images and selects the two-column
        // cell; every other size uses the three-column cell.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_record_pic_two, parent, false);
            viewHolder = new ViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_record_pic_three, parent, false);
            viewHolder = new ViewHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordPicAdapter.ViewHolder holder, final int position) {
        // drop any existing query and request a resized thumbnail from OSS
        String[] image = images.get(position).split("\\?");
        // Width and height are both 171 dp converted to pixels, and m_fill fills that box.
        // Example: "a.jpg?v=2" is split to "a.jpg", and this query string is appended.
        String params = "?x-oss-process=image/resize,w_" + Utils.dp2px(171.0F) + ",h_" + Utils.dp2px(171.0F) + ",m_fill/quality,q_80";
        // Only the part before the first '?' is kept. Rounded corners of radius 4 are applied.
        Glide.with(context).load(image[0] + params).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4))).into(holder.imgPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so a listener must be set before cells can be tapped.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on the list size, never on the position, so all cells share one type.
        // Example: 4 images give type 1 in a 2×2 grid, and 3 or 5 images give type 0.
        if (images.size() == 2 || images.size() == 4) {
            return 1;
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
