/*
 * Puts rounded tag boxes in front of a TextView's text. setContentAndTag appends each non-empty
 * tag, covers it with a TagSpan, adds a space, and finally appends the text. TagSpan replaces the
 * tag's glyphs with a box holding the tag at 80% of the text size. getSize and draw measure with
 * the same scaled paint, so the reserved width matches the drawn box plus a 3dp gap. Any type
 * other than 2 gets the filled blue style.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView that puts small rounded tags before its text (clinical trial cancer type, hospital
 * grade ...). Style 1 draws filled tags (white text on blue), style 2 outlined orange tags.
 */
public class ClinicalTagTextView extends AppCompatTextView {

    public ClinicalTagTextView(Context context) {
        super(context);
    }

    public ClinicalTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClinicalTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both the list and the text may be null, and null or empty tags are skipped. For example,
     * tags ["A", "", "B"] with text "x" give "A B x", with spans on A and B only.
     */
    public void setContentAndTag(String text, List<String> tags, int type) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                if (tag == null || tag.length() == 0) {
                    continue;
                }
                int start = builder.length();
                builder.append(tag);
                // EXCLUSIVE_EXCLUSIVE limits the span to the tag's own characters, so the space
                // that follows stays ordinary text.
                builder.setSpan(new TagSpan(type), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }

    private class TagSpan extends ReplacementSpan {
        private final int type;
        /**
         * This is an inner class, so it reads the density from the view's resources.
         */
        private final float density = getResources().getDisplayMetrics().density;
        private final float padding = 5 * density;
        private final float textScale = 0.8f;

        TagSpan(int type) {
            this.type = type;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = tagPaint(paint);
            // The width is the scaled text width, plus 5dp padding on each side, plus 3dp. draw
            // leaves that 3dp blank, which spaces the box from what follows. fm is not changed, so
            // the line height still comes from the surrounding text.
            return (int) (p.measureText(text, start, end) + padding * 2 + 3 * density);
        }

        private Paint tagPaint(Paint paint) {
            // The paint is copied so that scaling it does not change the TextView's own paint,
            // which draws the rest of the line.
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * textScale);
            return p;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics fm = p.getFontMetrics();
            // The box is centred between the line's top and bottom rather than on its baseline.
            float centerY = (top + bottom) / 2f;
            // The half height is half the scaled text height plus 2dp, which leaves 2dp above and
            // below the glyphs.
            float halfHeight = (fm.descent - fm.ascent) / 2f + 2 * density;
            RectF rect = new RectF(x, centerY - halfHeight, x + width, centerY + halfHeight);
            int color = type == 2 ? Color.parseColor("#FF8A00") : Color.parseColor("#1F8EFA");
            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            bg.setColor(color);
            if (type == 2) {
                bg.setStyle(Paint.Style.STROKE);
                // In the outlined style the border is 1dp wide, and the text takes the border
                // colour.
                bg.setStrokeWidth(density);
            }
            canvas.drawRoundRect(rect, 3 * density, 3 * density, bg);
            p.setColor(type == 2 ? color : Color.WHITE);
            // This centres the glyphs vertically. With ascent -24 and descent 6, the baseline sits
            // 9px below centerY.
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, start, end, x + padding, baseline, p);
        }
    }
}
