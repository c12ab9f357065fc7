/*
 * Blurs an image for Glide at low cost. transform draws the source into a bitmap shrunk by
 * sampling, runs three rounds of horizontal then vertical box blur over its pixel array, and
 * returns the small bitmap. Three box passes together approximate a Gaussian. equals, hashCode and
 * updateDiskCacheKey all depend on radius and sampling, so Glide's caches treat two instances with
 * the same settings as the same transformation.
 */
package com.landatec.aidu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊：图片先缩小 sampling 倍，再以 radius 做模糊 (三次盒式模糊，近似高斯)。
 * The result keeps the reduced size; the ImageView scales it back up.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.landatec.aidu.utils.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Sampling is held at 1 or more, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, a 1080x720 source with sampling 4 becomes 270x180, and each side is at
        // least 1 pixel.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        canvas.setBitmap(null);
        // Each pass uses a third of the radius, at least 1; e.g. radius 25 gives r 8 and a window
        // of 17 pixels.
        int r = Math.max(1, radius / 3);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass of a moving-average blur along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The line is copied first because the sums must read original values while results are
        // written back into pixels.
        int[] line = new int[length];
        int window = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // Seeds the window for position 0, with the edge pixel repeated; e.g. r 2 sums line[0]
            // three times plus line[1] and line[2].
            for (int k = -r; k <= r; k++) {
                int c = line[clamp(k, length)];
                // Alpha is taken with >>> so it stays in 0..255 instead of going negative.
                sa += c >>> 24;
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is the integer mean of the window's 2r+1 values.
                int out = ((sa / window) << 24) | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                pixels[horizontal ? l * width + i : i * width + l] = out;
                // Slides the window one step: the pixel entering on the right is added and the one
                // leaving on the left is removed.
                int add = line[clamp(i + r + 1, length)];
                int sub = line[clamp(i - r, length)];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Radius and sampling go in as two 4-byte ints after the id, so different settings give
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }
}
