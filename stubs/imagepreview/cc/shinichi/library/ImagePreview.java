/*
 * Stand-in for cc.shinichi.library.ImagePreview: a full-screen image viewer set up through the
 * shared instance. start() opens a dialog paging through the images (loaded with Glide) from the
 * set index, with "current/total" at the top and, when asked, a close button; a tap on an image
 * closes it too. Each image has a single URL, so there is no separate original to load and the
 * origin button is not drawn.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<String> images = new ArrayList<>();
    private int index;
    private boolean showOriginButton;
    private boolean showCloseButton;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowOriginButton(boolean show) {
        showOriginButton = show;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showCloseButton = show;
        return this;
    }

    /** Shows this one image. */
    public ImagePreview setImage(String image) {
        images.clear();
        images.add(image);
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    public void start() {
        // A missing context or an empty image list makes start() return without any sign here,
        // whereas the library throws an IllegalArgumentException for either.
        if (context == null || images.isEmpty()) {
            return;
        }
        final Context ctx = context;
        final List<String> urls = new ArrayList<>(images);
        // The images show in a full-screen Dialog on the caller's context, not in the library's
        // own preview Activity.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(ctx);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ctx);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ctx).load(urls.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // An index outside the list is clamped here, to the first image if negative and to the
        // last if too large, so index 7 with three images opens the third. The library instead
        // rejects an index at or beyond the list size with an IllegalArgumentException.
        int start = Math.max(0, Math.min(index, urls.size() - 1));
        pager.setCurrentItem(start, false);

        int margin = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        final TextView indicator = new TextView(ctx);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setText((start + 1) + "/" + urls.size());
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = margin;
        root.addView(indicator, indicatorParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });

        if (showCloseButton) {
            TextView close = new TextView(ctx);
            close.setText("✕");
            close.setTextColor(Color.WHITE);
            close.setTextSize(22);
            close.setPadding(margin, margin, margin, margin);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
