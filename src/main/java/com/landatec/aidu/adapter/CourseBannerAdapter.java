/*
 * Supplies pages to the ms.banner library. createViewHolder returns a new holder on each call. The
 * holder's createView builds a centre-cropped ImageView, and its onBind loads that ad's logo_url
 * into the view through Glide. The holder keeps its ImageView in a field between the two calls, so
 * createView must run before onBind.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.bean.CourseDetailBean;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;

/**
 * Page maker of the advertisement banner under a course: the picture of each ad with rounded
 * corners (a tap is handled by the banner's click listener).
 */
public class CourseBannerAdapter implements HolderCreator {

    @Override
    public BannerViewHolder createViewHolder() {
        return new CourseViewHolder();
    }

    private static class CourseViewHolder implements BannerViewHolder<CourseDetailBean.DataBean.CourseBean.AdsBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, CourseDetailBean.DataBean.CourseBean.AdsBean data) {
            // The load is asynchronous, and the picture replaces what the view showed once it
            // arrives. GlideRoundTransform receives 4 here, while the home banner passes 6.
            Glide.with(context).load(data.getLogo_url())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4)))
                    .into(imageView);
        }
    }
}
