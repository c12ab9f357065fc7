/*
 * A Glide bitmap transformation that centre-crops to the requested size, then rounds the corners
 * with a pixel radius fixed at construction. equals, hashCode and the disk cache key all depend on
 * ID and radius only. Two instances made with the same dp on the same device therefore share
 * memory and disk cache entries.
 */
package com.landatec.aidu.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角：先居中裁剪到目标大小，再切圆角 (半径单位 dp)
 */
public class GlideRoundTransform2 extends BitmapTransformation {

    private static final String ID = "com.landatec.aidu.utils.GlideRoundTransform2";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public GlideRoundTransform2(int dp) {
        // The dp value is converted with the system density. For example, 8 dp at density 3.0
        // gives a 24 px radius.
        this.radius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first, so the corners are rounded on the final-size bitmap. Cropping
        // after rounding would cut the rounded corners away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform2 && ((GlideRoundTransform2) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as four big-endian bytes, so different radii yield different disk
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
