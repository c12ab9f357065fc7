/*
 * Shows the picked LocalMedia items as thumbnails followed by one extra add cell, so the item
 * count is the list size plus one. A tap on any cell, including the add cell at index size, goes
 * to PicAdapterCallBack.itemClick, and the owner decides what to do. The delete icon removes the
 * item from the shared list itself, refreshes the affected rows and only then calls delete, so the
 * owner already sees the shorter list. The owner and this adapter share one list object, so
 * changes the owner makes must be followed by a notify call.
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
import com.landatec.aidu.R;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Pictures picked for a record, followed by an "add" cell. A tap reports the position (the list
 * size for the add cell); the close icon removes the picture and then reports it.
 */
public class OperationPicAdapter extends RecyclerView.Adapter<OperationPicAdapter.ViewHolder> {

    private Activity context;
    private List<LocalMedia> dataList;
    /**
     * May be null: taps then do nothing, and deletes still remove the picture without telling
     * anyone.
     */
    private PicAdapterCallBack picAdapterCallBack;

    public void setOnItemClickListener(PicAdapterCallBack picAdapterCallBack) {
        this.picAdapterCallBack = picAdapterCallBack;
    }

    public interface PicAdapterCallBack {
        void itemClick(int position);

        void delete(int position);
    }

    public OperationPicAdapter(Activity context, List<LocalMedia> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_operation_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // An index equal to the list size is the trailing add cell; with 3 pictures, positions 0
        // to 2 are pictures and 3 is the add cell.
        if (position == dataList.size()) {
            // trailing cell: add a picture
            holder.imgDelete.setVisibility(View.GONE);
            // Clears any pending Glide request on this recycled view first, so a picture load that
            // finishes later cannot land on top of the add icon.
            Glide.with(context).clear(holder.imgPic);
            holder.imgPic.setImageResource(R.mipmap.icon_add_record_pic);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            LocalMedia media = dataList.get(position);
            // On Android 10 (Q) and later the real path is used when the picker supplied one;
            // otherwise, and on older versions, getPath is used.
            String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            Glide.with(context).load(path)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4)))
                    .into(holder.imgPic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picAdapterCallBack != null) {
                    // Read when the tap happens; for the add cell this equals dataList.size().
                    picAdapterCallBack.itemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Stops taps on the add cell (pos equals the size) and on a holder with no
                // position (-1), such as one being removed.
                if (pos < 0 || pos >= dataList.size()) {
                    return;
                }
                dataList.remove(pos);
                notifyItemRemoved(pos);
                // Rebinds every row from pos to the end, the add cell included: removing index 1
                // of 4 pictures leaves 3, so 3 + 1 - 1 = 3 rows (1, 2 and the add cell at 3) are
                // refreshed.
                notifyItemRangeChanged(pos, dataList.size() + 1 - pos);
                if (picAdapterCallBack != null) {
                    // pos is the index the picture had before it was removed.
                    picAdapterCallBack.delete(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add cell that always follows the pictures.
        return dataList == null ? 1 : dataList.size() + 1;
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
