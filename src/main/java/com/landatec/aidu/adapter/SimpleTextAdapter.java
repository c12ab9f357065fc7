package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import java.util.List;

/**
 * One line of text per item for the MarqueeView in the home search box (the search words that
 * scroll by); the MarqueeView reports taps on them.
 */
public class SimpleTextAdapter extends MultiItemTypeAdapter<String> {

    public SimpleTextAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(ViewGroup parent, int position, String item) {
        TextView textView = new TextView(mContext);
        textView.setText(item);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }
}
