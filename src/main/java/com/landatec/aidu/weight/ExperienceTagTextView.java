/*
 * Shows text with a fixed tag drawn as an inline image in front of it. setContentAndTag builds the
 * combined string, then for each tag inflates the tag layout and renders it to a bitmap through
 * convertViewToBitmap. It then lays an image span over the characters of that tag, at the offset
 * getLastLength computes.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.landatec.aidu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 经验页资讯标签
 */

public class ExperienceTagTextView extends AppCompatTextView {
    private Context mContext;
    private View view;
    private TextView tv_tag;
    private StringBuffer content_buffer;

    public ExperienceTagTextView(Context context) {
        super(context);
        mContext = context;
    }

    public ExperienceTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ExperienceTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * 设置标签内容
     *
     * @param tag 文字内容
     */
    public void setContentAndTag(String tag) {
        List<String> tagList = new ArrayList<>();
        tagList.add("精选");
        // The tag text is written into the string first so the image span has real characters to
        // cover; when the text is drawn, the span replaces them.
        content_buffer = new StringBuffer();
        for (String str : tagList) {
            content_buffer.append(str);
        }
        content_buffer.append(tag);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i = 0; i < tagList.size(); i++) {
            String tvTag = tagList.get(i);
            view = LayoutInflater.from(mContext).inflate(R.layout.experience_textview_tag, null);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_tag.setText(tvTag);
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // Width and height are valid here only because convertViewToBitmap already measured
            // and laid out the view.
            drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            // With the single tag, i is 0, so the span runs from 0 to the tag's length, 2, and the
            // content from index 2 on stays plain text.
            int spanStart = getLastLength(tagList, i);
            int spanEnd = tvTag.length() + spanStart;
            Log.e("tag", "the start is" + spanStart + "the end is" + spanEnd);
            // 使标签和文字内容居中
            spannableString.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size, and the layout call then applies that
        // size, so the drawing cache has non-zero dimensions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Sums the lengths of the tags before currentIndex, which is where that tag starts; for tags
     * of length 2 and 3, index 2 yields 5.
     */
    private int getLastLength(List<String> tagList, int currentIndex) {
        int lastLength = 0;
        for (int i = 0; i < currentIndex; i++) {
            lastLength += tagList.get(i).length();
        }
        return lastLength;
    }
}
