package com.landatec.aidu.utils.emo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情/图标替换：every match of a pattern in the text is drawn as its drawable, centred on the
 * text line. The other spans of the text (links, styles) are kept.
 */
public class SmileUtils {

    /**
     * @param map pattern → drawable resource id (Integer)
     */
    public static Spannable getSmiledText(Context context, Spanned text, Map<Pattern, Object> map) {
        Spannable spannable = new SpannableString(text);
        if (map == null) {
            return spannable;
        }
        for (Map.Entry<Pattern, Object> entry : map.entrySet()) {
            if (!(entry.getValue() instanceof Integer)) {
                continue;
            }
            int resId = (Integer) entry.getValue();
            Matcher matcher = entry.getKey().matcher(spannable);
            while (matcher.find()) {
                // A range that already carries an image is left alone.
                ImageSpan[] existing = spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
                boolean set = false;
                for (ImageSpan span : existing) {
                    if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                        set = true;
                        break;
                    }
                }
                if (set) {
                    continue;
                }
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                if (drawable == null) {
                    continue;
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannable.setSpan(new CenterAlignImageSpan(drawable), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
