/*
 * Makes the pages of the home banner. Each holder creates one centre-cropped ImageView and, on
 * bind, loads the logo_url of the page's item into it with rounded corners. Two unrelated bean
 * types can supply that URL, so the holder takes Object and checks the type.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.bean.BannerBean;
import com.landatec.aidu.bean.BannersBean;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;

/**
 * Page maker of the home banner: each page is the banner picture with rounded corners. The pages
 * are BannersBean (home page) or BannerBean.DataBeanX.DataBean (new home page) items.
 */
public class CustomAdapter implements HolderCreator {

    @Override
    public BannerViewHolder createViewHolder() {
        return new CustomViewHolder();
    }

    /**
     * The holder is typed as Object so that one holder class can serve both bean types.
     */
    private static class CustomViewHolder implements BannerViewHolder<Object> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
            // Data of any other type leaves url null, and that null still goes to Glide.
            String url = null;
            if (data instanceof BannersBean) {
                url = ((BannersBean) data).getLogo_url();
            } else if (data instanceof BannerBean.DataBeanX.DataBean) {
                url = ((BannerBean.DataBeanX.DataBean) data).getLogo_url();
            }
            // GlideRoundTransform receives 6 here, while the course banner passes 4.
            Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 6)))
                    .into(imageView);
        }
    }
}
