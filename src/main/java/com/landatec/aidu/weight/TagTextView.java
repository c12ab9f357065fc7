/*
 * Renders text led by a row of tag chips. Each tag's characters are prepended to the text, and an
 * image span drawn from an inflated tag layout covers them. setContentAndTag adds the text as
 * plain characters, while seTagAndColor parses it as HTML and appends it after the tags. The
 * buffer, inflated view and label fields are overwritten on every call and loop step, so
 * afterwards they hold only the last tag drawn.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.landatec.aidu.R;

import java.util.List;

public  class TagTextView extends AppCompatTextView {

    private Context mContext;
    private StringBuffer content_buffer;
    private View view;
    private TextView tv_tag;


    public TagTextView(Context context) {
        super(context);
        this.mContext= context;

    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;

    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
    }
    public void setContentAndTag(String text, List<String> tags) {

        // Tags come first, in list order, so tag i starts at the summed length of the tags before
        // it. For example, tags "ab","cde" with text "x" give "abcdex", with spans 0–2 and 2–5.
        content_buffer = new StringBuffer();
        for (String str : tags) {
            content_buffer.append(str);
        }
        content_buffer.append(text);

        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            // Only a tag equal to this exact literal gets the orange layout; every other tag uses
            // the default tag layout.
            if (tag.equals("抗癌故事")){
                view = LayoutInflater.from(mContext).inflate(R.layout.tag_orange, null);
            }else {
                view = LayoutInflater.from(mContext).inflate(R.layout.tag, null);
            }
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_tag.setText(tag);
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // convertViewToBitmap has already laid the view out at its measured size, so these
            // bounds match the bitmap.
            drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            int start = getLastLength(tags, i);
            int end = start + tag.length();
            Log.e("tag","the start is" +start+"the end is" +end);
            // Exclusive flags stop the span from spreading onto characters inserted at either
            // edge.
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);

        setGravity(Gravity.CENTER_VERTICAL );
    }
    /**
     * Measures the detached view with no size limits, lays it out at that natural size and returns
     * its drawing cache as the chip image.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
    /**
     * Returns the offset where tag pos starts, the summed length of all earlier tags, which is 0
     * for pos 0.
     */
    private int getLastLength(List<String> tags, int pos) {

        int length = 0;
        for (int i = 0; i < pos; i++) {
            length += tags.get(i).length();
        }
        return length;
    }

    /**
     * 设置标签和颜色
     */
    public void seTagAndColor(String text, List<String> tags) {

        content_buffer = new StringBuffer();
        for (String str : tags) {
            content_buffer.append(str);
        }

        // A builder is used because the parsed text is appended after the spans are placed. The
        // spans cover only the tag prefix, so the offsets are the same as in setContentAndTag.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content_buffer);
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            if (tag.equals("抗癌故事")){
                view = LayoutInflater.from(mContext).inflate(R.layout.tag_orange, null);
            }else {
                view = LayoutInflater.from(mContext).inflate(R.layout.tag, null);
            }
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_tag.setText(tag);
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            int start = getLastLength(tags, i);
            int end = start + tag.length();
            Log.e("tag","the start is" +start+"the end is" +end);
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Html.fromHtml turns markup in text into styled spans, so the tags are followed by
        // formatted content.
        spannableString.append(Html.fromHtml(text));
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL );
    }
}
