// Stand-in for PictureSelector 2.x (SubsamplingScaleImageView) ImageViewState: a starting scale, centre and orientation.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    private final float scale;
    private final float centerX;
    private final float centerY;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        // A null centre becomes (0, 0) in this stub, while the library reads center.x and center.y
        // directly and throws on null.
        this.centerX = center == null ? 0 : center.x;
        this.centerY = center == null ? 0 : center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return new PointF(centerX, centerY);
    }

    public int getOrientation() {
        return orientation;
    }
}
