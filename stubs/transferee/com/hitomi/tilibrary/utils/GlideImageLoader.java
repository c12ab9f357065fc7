/*
 * Stand-in for com.hitomi.tilibrary.utils.GlideImageLoader: an ImageLoader on Glide that downloads
 * each image to Glide's disk cache, remembers that file, and shows it.
 */
package com.hitomi.tilibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GlideImageLoader implements ImageLoader {

    private final Context context;
    private final Map<String, File> files = new HashMap<>();

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(final String imageUrl, final ImageView imageView) {
        Glide.with(context).download(imageUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                files.put(imageUrl, resource);
                Glide.with(context).load(resource).into(imageView);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public File getCache(String imageUrl) {
        return files.get(imageUrl);
    }
}
