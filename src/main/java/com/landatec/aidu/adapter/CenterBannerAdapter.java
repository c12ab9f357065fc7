/*
 * Supplies the page holders for a banner of BannersBean. createViewHolder returns a new
 * CenterViewHolder on each call, so every page owns its ImageView. In each holder, createView
 * builds the view and onBind loads the bean's logo_url into it with GlideRoundTransform.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.bean.BannersBean;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;

/**
 * Page maker of the live banner in the middle of the knowledge page: the picture of each
 * BannersBean with rounded corners.
 */
public class CenterBannerAdapter implements HolderCreator {

    @Override
    public BannerViewHolder createViewHolder() {
        return new CenterViewHolder();
    }

    private static class CenterViewHolder implements BannerViewHolder<BannersBean> {
        /**
         * Set by createView and read by onBind, so onBind relies on createView having run first
         * for this holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // CENTER_CROP fills the page and crops whatever overflows, rather than letterboxing.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, BannersBean data) {
            // Each bind starts a new Glide load into the same view, replacing any earlier one.
            Glide.with(context).load(data.getLogo_url())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 8)))
                    .into(imageView);
        }
    }
}
