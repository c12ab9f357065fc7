/*
 * Glide transformation that centre-crops to the requested size, then paints the crop through a
 * bitmap shader into a rounded rectangle on a pooled ARGB_8888 bitmap, so the corners stay
 * transparent. The radius is converted from dp once, at construction. equals, hashCode and the
 * disk cache key all derive from the radius, so Glide's caches keep different radii apart.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture to the target size and rounds its corners by
 * the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.landatec.aidu.weight.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // The radius uses the system display density, so 8dp at a density of 2.75 gives 22px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The output has the crop's size, so the rounded rectangle covers it edge to edge.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Alpha is needed so that the pixels outside the rounded corners remain transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source pixels straight onto the rectangle. Since the rectangle
        // matches the bitmap, the CLAMP tiling is never reached.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        // This detaches the canvas so it no longer holds the bitmap that is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // The hash truncates radius × 100, so a radius of 22.0 adds 2200. Radii that differ by
        // less than 0.01px can share a hash, but equals still tells them apart.
        return ID.hashCode() + (int) (radius * 100);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class ID followed by the radius, as in ID + "22.0", so each radius is
        // stored separately on disk.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
