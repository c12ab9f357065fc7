/*
 * Shows a grid of image URLs. Glide loads each cell with rounded corners and shows the same
 * fallback picture while loading and on error. Tapping a cell opens the ImagePreview viewer on the
 * whole list, starting at that cell's index.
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

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

public class NinePicAdapter extends RecyclerView.Adapter<NinePicAdapter.ViewHolder> {

    /**
     * Used both for Glide requests and as the preview's context.
     */
    Context context;

    /**
     * Must not be null. Its size is the cell count, and the preview receives it as given.
     */
    List<String> images;

    public NinePicAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_nine_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The literal suffix -thumb is appended to the URL only for the cell. For example, a/b.jpg
        // is loaded as a/b.jpg-thumb. The preview below gets the unchanged URLs.
        Glide.with(context)
                .load(images.get(position) + "-thumb")
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 2)))
                .placeholder(R.mipmap.img_error_pic)
                .error(R.mipmap.img_error_pic)
                .into(holder.mImageview);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the cell's place in images, so the viewer opens on the tapped
                // picture. The close and origin buttons are enabled for it.
                ImagePreview
                        .getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .setShowOriginButton(true)
                        .setShowCloseButton(true)
                        .setImageList(images)
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImageview)
        ImageView mImageview;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
