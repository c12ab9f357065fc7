// Stand-in for DKVideoPlayer 3.x IRenderView: the view a VideoView shows its video in.
package com.dueeeke.videoplayer.render;

import android.graphics.Bitmap;
import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public interface IRenderView {
    /** Hands the render surface to the player. */
    void attachToPlayer(AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    /** One of VideoView.SCREEN_SCALE_*. */
    void setScaleType(int scaleType);

    View getView();

    Bitmap doScreenShot();

    void release();
}
