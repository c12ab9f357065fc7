/*
 * Supplies the video player with render views that always centre-crop. createRenderView builds a
 * TextureRenderView on each call and wraps it in TikTokRenderView. The wrapper sets crop scaling
 * once in its constructor and ignores every later scale-type request. It passes every other call
 * straight to the wrapped view.
 */
package com.landatec.aidu.tiktok;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

/**
 * Render views for the full-screen video pages: texture views that crop the video to fill the
 * screen (portrait videos) instead of letterboxing it.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    /**
     * Each call returns a new factory, and a factory holds no state, so instances are
     * interchangeable.
     */
    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // Each call makes a fresh texture view, so releasing one render view never touches
        // another.
        return new TikTokRenderView(new TextureRenderView(context));
    }

    /** wraps a TextureRenderView and always uses centre-crop scaling */
    private static class TikTokRenderView implements IRenderView {
        private final IRenderView proxy;

        TikTokRenderView(IRenderView proxy) {
            this.proxy = proxy;
            // Crop is set here, before any caller can reach the view, and setScaleType below does
            // nothing, so this stays the scale type for the life of the wrapper.
            proxy.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        }

        @Override
        public void attachToPlayer(com.dueeeke.videoplayer.player.AbstractPlayer player) {
            proxy.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            proxy.setVideoSize(videoWidth, videoHeight);
        }

        @Override
        public void setVideoRotation(int degree) {
            proxy.setVideoRotation(degree);
        }

        @Override
        public void setScaleType(int scaleType) {
            // the full-screen pages always crop
        }

        @Override
        public android.view.View getView() {
            return proxy.getView();
        }

        @Override
        public android.graphics.Bitmap doScreenShot() {
            return proxy.doScreenShot();
        }

        @Override
        public void release() {
            proxy.release();
        }
    }
}
