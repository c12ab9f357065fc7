// Stand-in for DKVideoPlayer 3.x AbstractPlayer: the decoder a render view draws for; here only the
// surface hand-over, which VideoView's MediaPlayer-backed player implements.
package com.dueeeke.videoplayer.player;

import android.view.Surface;

public abstract class AbstractPlayer {
    public abstract void setSurface(Surface surface);
}
