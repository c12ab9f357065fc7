/*
 * Shows a question's picture URLs as a grid of thumbnails, loading each URL with a thumb suffix.
 * With isDoctor true, thumbnails get rounded corners, and a tap opens a full-screen preview at
 * that picture over the whole list. Otherwise thumbnails are blurred and no tap handler is set.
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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.utils.BlurTransformation;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

public class QuestionNinePicAdapter extends RecyclerView.Adapter<QuestionNinePicAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference and passed straight to the preview.
     */
    List<String> images;
    /**
     * Fixed per adapter, so every row takes the same branch in onBindViewHolder.
     */
    boolean isDoctor;

    public QuestionNinePicAdapter(Context context, List<String> images,boolean isDoctor) {
        this.context=context;
        this.images=images;
        this.isDoctor = isDoctor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_nine_pic, parent ,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isDoctor) {
            // The suffix is appended to every URL; a failed load shows the error image.
            Glide.with(context).load(images.get(position) + "-thumb")
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context,2)))
                    .placeholder(R.mipmap.img_error_pic).error(R.mipmap.img_error_pic)
                    .into(holder.mImageview);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The preview receives the unsuffixed list and starts at the tapped position,
                    // with original-image and close buttons enabled.
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setIndex(position)
                            .setShowOriginButton(true)
                            .setShowCloseButton(true)
                            .setImageList(images)
                            .start();

                }
            });
        } else {
            // Blur and 2-pixel rounded corners are applied in sequence as one transformation.
            MultiTransformation multiTransformation = new MultiTransformation(new BlurTransformation(15, 1), new RoundedCorners(2));
            Glide.with(context).load(images.get(position) + "-thumb")
                    .apply(new RequestOptions().transform(multiTransformation))
                    .placeholder(R.mipmap.img_error_pic).error(R.mipmap.img_error_pic)
                    .into(holder.mImageview);
        }
    }

    @Override
    public int getItemCount() {
        // One cell per URL; an empty list shows nothing.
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
