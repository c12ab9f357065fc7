// Stand-in for PictureSelector 2.x SubsamplingScaleImageView: a View that shows a (long) bitmap scaled by its
// minimum scale type (fit inside, or fill the width/height for centre-crop), panned by dragging and zoomed
// in and out by a double tap, as the options set allow.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SubsamplingScaleImageView extends View {
    public static final int ORIENTATION_USE_EXIF = -1;
    public static final int ORIENTATION_0 = 0;
    public static final int ORIENTATION_90 = 90;
    public static final int ORIENTATION_180 = 180;
    public static final int ORIENTATION_270 = 270;
    public static final int ZOOM_FOCUS_FIXED = 1;
    public static final int ZOOM_FOCUS_CENTER = 2;
    public static final int ZOOM_FOCUS_CENTER_IMMEDIATE = 3;
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    private Bitmap bitmap;
    private int orientation;
    /**
     * This flag is stored but never read. Double-tap-and-drag zoom, which the library supports,
     * never happens in this stub.
     */
    private boolean quickScaleEnabled = true;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    /**
     * This duration is stored but never read. A double tap here sets the new scale in one step,
     * where the library animates the zoom.
     */
    private int doubleTapZoomDuration = 500;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private int doubleTapZoomDpi = 160;
    private float scale = -1f;
    private float transX;
    private float transY;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector detector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only drag and double tap are handled. Unlike the library view, this stub has no
        // pinch-to-zoom.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!panEnabled || bitmap == null) {
                    return false;
                }
                transX -= distanceX;
                transY -= distanceY;
                clamp();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || bitmap == null) {
                    return false;
                }
                float min = minScale();
                float target = scale > min * 1.01f ? min : Math.max(min * 2f, doubleTapScale());
                float fx = e.getX();
                float fy = e.getY();
                transX = fx - (fx - transX) * target / scale;
                transY = fy - (fy - transY) * target / scale;
                scale = target;
                clamp();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        bitmap = imageSource.getBitmap();
        orientation = state == null ? ORIENTATION_0 : state.getOrientation();
        scale = -1f;
        if (state != null && state.getScale() > 0) {
            scale = state.getScale();
            // In the library, the state's centre is the source point shown at the middle of the
            // view. This stub uses it as the top-left offset instead, and the offset is then
            // clamped.
            transX = -state.getCenter().x * scale;
            transY = -state.getCenter().y * scale;
        }
        invalidate();
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = Math.max(0, durationMs);
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        scale = -1f;
        invalidate();
    }

    public void setDoubleTapZoomDpi(int dpi) {
        this.doubleTapZoomDpi = dpi;
    }

    private int imageWidth() {
        return orientation == ORIENTATION_90 || orientation == ORIENTATION_270 ? bitmap.getHeight() : bitmap.getWidth();
    }

    private int imageHeight() {
        return orientation == ORIENTATION_90 || orientation == ORIENTATION_270 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private float minScale() {
        float sx = (float) getWidth() / imageWidth();
        float sy = (float) getHeight() / imageHeight();
        return minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
    }

    private float doubleTapScale() {
        float density = getResources().getDisplayMetrics().densityDpi;
        return doubleTapZoomDpi > 3 ? density / doubleTapZoomDpi : minScale() * 2f;
    }

    private void clamp() {
        float w = imageWidth() * scale;
        float h = imageHeight() * scale;
        transX = w <= getWidth() ? (getWidth() - w) / 2f : Math.min(0, Math.max(getWidth() - w, transX));
        transY = h <= getHeight() ? (getHeight() - h) / 2f : Math.min(0, Math.max(getHeight() - h, transY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = -1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (scale <= 0) {
            scale = minScale();
            transX = (getWidth() - imageWidth() * scale) / 2f;
            transY = 0;
        }
        clamp();
        matrix.reset();
        matrix.postRotate(orientation);
        if (orientation == ORIENTATION_90) {
            matrix.postTranslate(bitmap.getHeight(), 0);
        } else if (orientation == ORIENTATION_180) {
            matrix.postTranslate(bitmap.getWidth(), bitmap.getHeight());
        } else if (orientation == ORIENTATION_270) {
            matrix.postTranslate(0, bitmap.getWidth());
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate(transX, transY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(panEnabled && bitmap != null && imageHeight() * scale > getHeight());
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
