// Stand-in for PictureSelector 2.x MediaUtils: media size helpers.
package com.luck.picture.lib.tools;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** A long image is more than three times as tall as it is wide. */
    public static boolean isLongImg(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        return height > width * 3;
    }
}
