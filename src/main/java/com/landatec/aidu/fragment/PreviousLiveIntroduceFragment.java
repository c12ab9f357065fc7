/*
 * Renders a description in a WebView. initView binds the view, consumes long presses and hides the
 * horizontal scroll bar. loadData wraps the text, or a grey placeholder when it is missing or
 * empty, in a full HTML page whose styles set the text and fit images to the screen width.
 * onDestroyView detaches and destroys the WebView before the fragment's own teardown.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.weight.LollipopFixedWebView;

/**
 * "简介" page of a past live broadcast: shows the HTML description passed as the "description"
 * argument.
 */
public class PreviousLiveIntroduceFragment extends BaseFragment {

    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_previous__live_introduce, null, false);
    }

    @Override
    public void initView(View view) {
        // Must run before the lines below, which use mWebview.
        ButterKnife.bind(this, view);
        // no text selection menu on long press
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not start.
                return true;
            }
        });
        mWebview.setHorizontalScrollBarEnabled(false);
        // The vertical scroll bar is drawn over the content instead of taking width from it.
        mWebview.setVerticalScrollbarOverlay(true);
    }

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        // A fragment made without arguments shows the placeholder instead of failing.
        String description = arguments == null ? null : arguments.getString("description");
        if (TextUtils.isEmpty(description)) {
            description = "<p style=\"color:#999999;text-align:center\">暂无简介</p>";
        }
        // The viewport meta fixes the page at device width with zooming off; the img rule
        // overrides any size set in the description, so pictures never run wider than the screen.
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>"
                + "<style>body{font-size:16px;line-height:26px;color:#3e464a;word-break:break-all;}"
                + "img{width:100%!important;height:auto!important}</style></head>"
                + "<body>" + description + "</body></html>";
        // With a null base URL, relative paths in the description have no site to resolve against.
        mWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onDestroyView() {
        if (mWebview != null) {
            // The WebView is taken out of its parent first, because destroy is meant for a WebView
            // no longer attached to the view tree.
            ViewGroup parent = (ViewGroup) mWebview.getParent();
            if (parent != null) {
                parent.removeView(mWebview);
            }
            mWebview.destroy();
        }
        super.onDestroyView();
    }
}
