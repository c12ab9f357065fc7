/*
 * Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.footer.ClassicsFooter: a
 * spinner and a line of text that follow the load-more state, or say that there is no more data.
 * Built in code.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progressBar;
    private final TextView titleText;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout reads attrs here; the library's srl attributes for texts, colors and
     * drawable size are ignored by this stub.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        titleText = new TextView(context);
        titleText.setTextColor(Color.GRAY);
        titleText.setPadding(height / 6, 0, 0, 0);
        titleText.setText("上拉加载更多");
        addView(titleText);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(int size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new LayoutParams(px, px));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progressBar.setVisibility(GONE);
        titleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        // No arrow is shown while pulling; the library's footer shows an arrow that turns between
        // pulling and release, and a finished text after loading.
        progressBar.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        switch (newState) {
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case Loading:
                titleText.setText("正在加载...");
                break;
            default:
                titleText.setText("上拉加载更多");
                break;
        }
    }
}
