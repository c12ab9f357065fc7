/*
 * Shows a list of picture URLs or paths as thumbnails loaded through Glide with
 * GlideRoundTransform. Tapping a thumbnail hands the whole list to the ImagePreview viewer, opened
 * at the tapped index, so the viewer can page through every picture of the row. The adapter keeps
 * the caller's list by reference, and a null list is shown as empty.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * Pictures of a medical record in a list row; a tap opens the full-screen viewer at that picture.
 */
public class OperationListPicAdapter extends RecyclerView.Adapter<OperationListPicAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes the owner makes to this list show up after the next notify
     * call; when it is null, getItemCount returns 0 and no row is bound.
     */
    private List<String> dataList;

    public OperationListPicAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_operation_list_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each bind starts a new load for this position's string into the reused ImageView, so a
        // recycled row shows the picture of its current position.
        Glide.with(context).load(dataList.get(position))
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4)))
                .into(holder.imgPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so the
                // viewer opens at the row's current index even if rows moved since binding.
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(holder.getAdapterPosition())
                        .setShowOriginButton(false)
                        .setShowCloseButton(true)
                        .setImageList(dataList)
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;

        ViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_pic);
        }
    }
}
