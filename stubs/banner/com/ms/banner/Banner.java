/*
 * Stand-in for com.ms.banner.Banner: a looping ViewPager of pages made by a HolderCreator, turning
 * to the next page every delay time while auto play is on (paused while touched), reporting page
 * taps and page changes with positions in the list given to setPages. Banner style 0, the one the
 * app uses, draws no indicator; the app draws its own.
 */
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** Pages the loop offers on each side of the start, in whole rounds of the list. */
    private static final int ROUNDS = 500;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List datas = new ArrayList();
    private HolderCreator creator;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int indicatorGravity;
    private int bannerStyle;
    private int startPage;
    private OnBannerClickListener bannerClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1 && autoPlay) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !datas.isEmpty()) {
                    pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null && !datas.isEmpty()) {
                    pageChangeListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setPages(List<?> datas, HolderCreator creator) {
        this.datas = datas == null ? new ArrayList() : datas;
        this.creator = creator;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + transformer, e);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * The gravity, like the style set below, is only stored and never read: this stub draws no
     * indicator for any style, while the library's Banner draws an indicator for its indicator
     * styles and places it by this gravity.
     */
    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** The page shown first, as a position in the list. */
    public Banner setCurrentPage(int page) {
        startPage = page;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        bannerClickListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Shows the pages and starts auto play. */
    public Banner start() {
        handler.removeCallbacks(turnPage);
        viewPager.setAdapter(new BannerPagerAdapter());
        int size = datas.size();
        if (size > 0) {
            int start = size > 1 ? size * ROUNDS + Math.max(0, Math.min(startPage, size - 1)) : 0;
            viewPager.setCurrentItem(start, false);
        }
        startAutoPlay();
        return this;
    }

    private void startAutoPlay() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && datas.size() > 1) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    private int toRealPosition(int position) {
        return position % datas.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int size = datas.size();
            return size > 1 ? size * ROUNDS * 2 : size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = toRealPosition(position);
            BannerViewHolder holder = creator.createViewHolder();
            View view = holder.createView(getContext());
            holder.onBind(getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(datas, real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
