/*
 * Stand-in for com.hitomi.tilibrary.loader.ImageLoader: loads the images Transferee shows and
 * keeps the downloaded file of each.
 */
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

import java.io.File;

public interface ImageLoader {
    /** Downloads imageUrl and shows it in imageView. */
    void showImage(String imageUrl, ImageView imageView);

    /** The downloaded file of imageUrl, or null while it is not downloaded. */
    File getCache(String imageUrl);
}
