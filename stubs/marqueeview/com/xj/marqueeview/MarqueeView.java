/*
 * Stand-in for com.xj.marqueeview.MarqueeView: shows the adapter's items one at a time, each
 * sliding up out of view for the next every few seconds, and passes taps to the adapter's
 * OnItemClickListener with the item's position.
 */
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private MultiItemTypeAdapter adapter;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(MultiItemTypeAdapter adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getItem(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MultiItemTypeAdapter.OnItemClickListener listener = MarqueeView.this.adapter.getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(position, view);
                    }
                }
            });
            addView(view);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
