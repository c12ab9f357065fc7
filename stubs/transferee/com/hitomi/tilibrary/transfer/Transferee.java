/*
 * Stand-in for com.hitomi.tilibrary.transfer.Transferee: a full-screen image viewer. show() opens
 * a dialog paging through the configured images (loaded by the config's ImageLoader), starting at
 * the configured index; a tap closes it and a long press goes to the long-click listener.
 * getImageFile gives the downloaded file of an image already shown.
 */
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

public class Transferee {

    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, String imageUri, int pos);
    }

    private final Context context;
    private TransferConfig config;
    private OnTransfereeStateChangeListener stateChangeListener;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee init(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void setOnTransfereeStateChangeListener(OnTransfereeStateChangeListener listener) {
        stateChangeListener = listener;
    }

    /** The downloaded file of imageUri, or null when it has not been loaded yet. */
    public File getImageFile(String imageUri) {
        return config == null || config.imageLoader == null ? null : config.imageLoader.getCache(imageUri);
    }

    public void show() {
        if (config == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new ImagesAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setCurrentItem(config.nowThumbnailIndex, false);
        if (config.indexIndicator != null) {
            config.indexIndicator.attach(root, pager);
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (stateChangeListener != null) {
                    stateChangeListener.onDismiss();
                }
            }
        });
        dialog.show();
        if (stateChangeListener != null) {
            stateChangeListener.onShow();
        }
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.listData == null ? 0 : config.listData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final String url = config.listData.get(position);
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (config.imageLoader != null) {
                config.imageLoader.showImage(url, imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (config.longClickListener != null) {
                        config.longClickListener.onLongClick(imageView, url, position);
                    }
                    return true;
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
