/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): wraps
 * one content view, with a header above it and a footer below it (taken from the layout if a child
 * is a RefreshHeader/RefreshFooter, else made by the default creators, else ClassicsHeader and
 * ClassicsFooter). Pulling down at the top past the header's height calls the refresh listener;
 * pulling up at the end past the footer's height, or scrolling to the end with auto load-more on,
 * calls the load-more listener. The header or footer stays open until finishRefresh/finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSet;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;

    private RefreshState state = RefreshState.None;
    private int dragOffset;
    private float downY;
    private boolean dragging;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (enableAutoLoadMore && canLoadMore() && target != null
                    && !canScroll(target, 1) && canScroll(target, -1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /**
     * In the library this setter, like the other set and finish calls, returns the RefreshLayout
     * so calls can chain; here they return void.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Also turns load-more on, unless setEnableLoadMore has been called. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Passing null turns load-more off here; in the library this call can only turn load-more
        // on, never off.
        if (!loadMoreSet) {
            enableLoadMore = listener != null;
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreSet = true;
        enableLoadMore = enabled;
    }

    /** With auto load-more on, scrolling the content to its end starts loading without a pull. */
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    /** With no more data the footer says so and load-more is not called. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        ensureHeaderAndFooter();
        refreshFooter.setNoMoreData(noMoreData);
        if (noMoreData && state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    /** Opens the header and calls the refresh listener, as a pull would. */
    public void autoRefresh() {
        // The library's autoRefresh returns a boolean and animates the header open; here the state
        // jumps to Refreshing at once and the header appears on the next layout.
        if (!enableRefresh || state != RefreshState.None) {
            return;
        }
        setState(RefreshState.Refreshing);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    /**
     * Goes straight to None, so no RefreshFinish state reaches the header and there is no closing
     * animation or delay, unlike the library.
     */
    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
    }

    /**
     * Likewise no LoadFinish state and no closing animation: the footer snaps out of view as soon
     * as the state becomes None.
     */
    public void finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null && state == RefreshState.None;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (newState == RefreshState.None || newState == RefreshState.Refreshing || newState == RefreshState.Loading) {
            dragOffset = 0;
        }
        ensureHeaderAndFooter();
        if (old != newState) {
            refreshHeader.onStateChanged(this, old, newState);
            refreshFooter.onStateChanged(this, old, newState);
        }
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any number of children is accepted and sorted here; the library throws a
        // RuntimeException when the layout has more than three.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (refreshHeader == null && child instanceof RefreshHeader) {
                refreshHeader = (RefreshHeader) child;
            } else if (refreshFooter == null && child instanceof RefreshFooter) {
                refreshFooter = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (refreshHeader == null) {
            refreshHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(refreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (refreshFooter == null) {
            refreshFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(refreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            refreshFooter.setNoMoreData(noMoreData);
        }
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshHeader.getView() && child != refreshFooter.getView()) {
                    content = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureHeaderAndFooter();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = refreshHeader.getView();
        View footer = refreshFooter.getView();
        int offset = dragOffset;
        if (state == RefreshState.Refreshing) {
            offset = header.getMeasuredHeight();
        } else if (state == RefreshState.Loading) {
            offset = -footer.getMeasuredHeight();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int contentHeight = 0;
        if (content != null) {
            contentHeight = content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), top + contentHeight);
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        footer.layout(left, top + contentHeight, left + footer.getMeasuredWidth(),
                top + contentHeight + footer.getMeasuredHeight());
    }

    /** The view that scrolls the content: the content itself or the first scrolling view inside it. */
    private View scrollTarget() {
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                    || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    /**
     * Whether the target can scroll further down (direction 1) or up (-1). A RecyclerView is at its
     * end once its last row is laid out with its bottom in view, at its top once its first row is
     * laid out with its top in view: its own answer is estimated from its rows' average height,
     * which zero-height rows (an XRecyclerView's header and footer) throw off.
     */
    private static boolean canScroll(View target, int direction) {
        if (target instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) target;
            RecyclerView.LayoutManager layout = list.getLayoutManager();
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            View row = layout == null || adapter == null ? null
                    : layout.findViewByPosition(direction > 0 ? adapter.getItemCount() - 1 : 0);
            if (row != null) {
                return direction > 0 ? layout.getDecoratedBottom(row) > list.getHeight() - list.getPaddingBottom()
                        : layout.getDecoratedTop(row) < list.getPaddingTop();
            }
        }
        return target.canScrollVertically(direction);
    }

    /**
     * Whether a scrolling page around this layout can still scroll that way: as the library's nested
     * scrolling, the page scrolls first and only a drag past its end pulls the header or footer.
     */
    private boolean pageCanScroll(int direction) {
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollingView && ((View) parent).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.None && !dragging) {
                    break;
                }
                float dy = ev.getY() - downY;
                View target = scrollTarget();
                if (dy > touchSlop && enableRefresh && refreshListener != null
                        && (target == null || !canScroll(target, -1)) && !pageCanScroll(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                        && (target == null || !canScroll(target, 1)) && !pageCanScroll(1)) {
                    dragging = true;
                }
                if (dragging) {
                    downY += dy > 0 ? touchSlop : -touchSlop;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                // The finger distance is halved linearly with no upper limit; the library damps
                // the pull harder past the header's height and caps how far it can go.
                dragOffset = (int) ((ev.getY() - downY) / 2);
                if (dragOffset > 0) {
                    if (!enableRefresh) {
                        dragOffset = 0;
                    }
                    boolean release = dragOffset >= refreshHeader.getView().getMeasuredHeight();
                    moveState(release ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (dragOffset < 0) {
                    if (!enableLoadMore) {
                        dragOffset = 0;
                    }
                    boolean release = -dragOffset >= refreshFooter.getView().getMeasuredHeight();
                    moveState(release && !noMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && canLoadMoreAfterPull()) {
                    startLoadMore();
                } else if (wasDragging) {
                    setState(RefreshState.None);
                }
                return wasDragging;
            default:
                return dragging;
        }
    }

    private boolean canLoadMoreAfterPull() {
        return enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    /** State changes while the finger is down, keeping the drag offset. */
    private void moveState(RefreshState newState) {
        RefreshState old = state;
        if (old != newState) {
            state = newState;
            refreshHeader.onStateChanged(this, old, newState);
            refreshFooter.onStateChanged(this, old, newState);
        }
    }
}
