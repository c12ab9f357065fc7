/*
 * Stand-in for XRecyclerView's com.jcodecraeer.xrecyclerview.LoadingMoreFooter: the last row of the
 * list, showing a spinner while more is loading and the no-more hint once everything is loaded.
 * Built in code.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The spinner is always the platform's small ProgressBar and the loading hint is fixed, since only
 * the no-more hint has a setter here, whereas the XRecyclerView library's footer also lets the
 * loading hint and the spinner style be set.
 */
public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final ProgressBar progressBar;
    private final TextView textView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setPadding(pad / 2, 0, 0, 0);
        addView(textView);
        setState(STATE_COMPLETE);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        if (state == STATE_NOMORE) {
            textView.setText(noMoreHint);
        }
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                textView.setText(loadingHint);
                show(true);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(GONE);
                textView.setText(noMoreHint);
                show(true);
                break;
            default:
                show(false);
                break;
        }
    }

    /** A hidden footer keeps its row but takes no height. */
    private void show(boolean show) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        params.height = show ? LayoutParams.WRAP_CONTENT : 0;
        setLayoutParams(params);
        setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public int getState() {
        return state;
    }
}
