/*
 * Image-loading backend for the picture selector library, implemented with Glide.
 * createGlideEngine hands out one shared instance using double-checked locking. Plain loads go
 * straight into an ImageView. The preview loads decode a Bitmap first, use its width and height to
 * decide whether it is a long image, then show it in either the SubsamplingScaleImageView or the
 * ordinary ImageView and hide the other. Folder and grid thumbnails are fixed-size center crops
 * with a placeholder, and only folder covers get rounded corners.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.landatec.aidu.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @说明 Glide图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    /**
     * Private so that instances come only from createGlideEngine.
     */
    private GlideEngine() {
    }

    /**
     * Shared instance, null until the first createGlideEngine call creates it.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        // The outer check skips locking once the instance exists. The inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // instance.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 加载显示的ImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Default Glide load with no size or crop options, bound to the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片
     * 注意ImageView和SubsamplingScaleImageView不会同时显示
     *
     * @param context                上下文
     * @param url                    资源url
     * @param imageView              加载显示原图的ImageView
     * @param longImageView          加载显示资源图片的SubsamplingScaleImageView
     * @param onImageCompleteCallback 资源加载开始和结束回调接口
     */
    @Override
    public void loadImage(@NonNull Context context, String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView longImageView, OnImageCompleteCallback onImageCompleteCallback) {
        // Forces Bitmap decoding so the pixel width and height are known before choosing which of
        // the two views shows the image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Calling super keeps ImageViewTarget's placeholder handling; the optional
                        // callback then lets the caller show a loading indicator.
                        super.onLoadStarted(placeholder);
                        if (null != onImageCompleteCallback) {
                            onImageCompleteCallback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Failure also hides the loading indicator, so it does not stay visible
                        // when no image arrives.
                        super.onLoadFailed(errorDrawable);
                        if (null != onImageCompleteCallback) {
                            onImageCompleteCallback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // The indicator is hidden as soon as setResource runs, before the null
                        // check, so a null resource also ends the loading state.
                        if (null != onImageCompleteCallback) {
                            onImageCompleteCallback.onHideLoading();
                        }
                        if (null != resource) {
                            //是长图才使用SubsamplingScaleImageView
                            boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Exactly one view ends up visible: a long image shows longImageView
                            // and hides imageView, and any other image does the reverse.
                            longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(!longImage ? View.VISIBLE : View.GONE);
                            // For a long image the zoomable view gets quick scale, zoom, pan and a
                            // 100 ms double-tap zoom before setImage hands it the bitmap. Its
                            // starting state is scale 0, center point (0,0) and no rotation.
                            if (longImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                //以bitmap的形式
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                //普通图片直接显示
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
    /**
     * 加载图片
     * 注意ImageView和SubsamplingScaleImageView不会同时显示
     *
     * @param context       上下文
     * @param url           资源url
     * @param imageView     加载显示原图的ImageView
     * @param longImageView 加载显示资源图片的SubsamplingScaleImageView
     */

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView longImageView) {
        // Same long-image split as the callback variant, but without onLoadStarted or onLoadFailed
        // overrides, so no loading state is reported to anyone.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // A null resource leaves both views' visibility and content unchanged.
                        if (resource != null) {
                            //是长图才使用SubsamplingScaleImageView
                            boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(!longImage ? View.VISIBLE : View.GONE);
                            if (longImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                //以bitmap的形式
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                //普通图片直接显示
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载相册缩略图
     *
     * @param context
     * @param url     资源url
     * @param imageView
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder cover is requested at 180x180, and sizeMultiplier 0.5 scales that target, so
        // Glide decodes about 90x90 pixels before the center crop.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the cropped bitmap in a drawable with rounded corners;
                        // setCornerRadius takes the 8 as pixels, so the visible rounding varies
                        // with screen density.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif动画图片
     *
     * @param context
     * @param url     资源url
     * @param imageView
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Decodes the source as an animated GIF so the ImageView plays it rather than showing a
        // still frame.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 加载列表缩略图
     *
     * @param context
     * @param url     资源url
     * @param imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cell thumbnail: a 200x200 center crop with the picture placeholder shown while
        // loading, and no corner rounding, unlike folder covers.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

}
