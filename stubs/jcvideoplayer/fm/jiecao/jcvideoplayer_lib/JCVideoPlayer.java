// Stand-in for JieCaoVideoPlayer's JCVideoPlayer: a FrameLayout that plays one URL through
// android.media.MediaPlayer on a TextureView. One player plays at a time; the static calls reach it.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static JCVideoPlayer sCurrent;

    protected String url;
    protected int currentScreen;
    protected Object[] objects;
    protected int currentState = CURRENT_STATE_NORMAL;
    protected boolean fullscreen;
    protected final TextureView textureView;
    /**
     * Each player owns its own MediaPlayer in this stub, whereas the library plays through one
     * MediaPlayer shared by way of its media manager singleton.
     */
    protected MediaPlayer mediaPlayer;
    private Surface surface;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Takes the URL (objects[0] is the title); true when there is something to play. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url == null || url.length() == 0) {
            return false;
        }
        if (url.equals(this.url) && currentState != CURRENT_STATE_NORMAL) {
            return false;
        }
        release();
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        onStateChanged();
        return true;
    }

    /** Starts, pauses or resumes playback, as the play button does. */
    public void togglePlay() {
        if (currentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            currentState = CURRENT_STATE_PAUSE;
        } else if (currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            currentState = CURRENT_STATE_PLAYING;
        } else if (currentState != CURRENT_STATE_PREPARING) {
            startVideo();
            return;
        }
        onStateChanged();
    }

    protected void startVideo() {
        if (url == null) {
            return;
        }
        if (sCurrent != null && sCurrent != this) {
            sCurrent.release();
        }
        sCurrent = this;
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
        } catch (Exception e) {
            currentState = CURRENT_STATE_ERROR;
            onStateChanged();
            return;
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                currentState = CURRENT_STATE_PLAYING;
                onStateChanged();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentState = CURRENT_STATE_AUTO_COMPLETE;
                onStateChanged();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                currentState = CURRENT_STATE_ERROR;
                onStateChanged();
                return true;
            }
        });
        currentState = CURRENT_STATE_PREPARING;
        onStateChanged();
        mediaPlayer.prepareAsync();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (currentState != CURRENT_STATE_NORMAL) {
            currentState = CURRENT_STATE_NORMAL;
            onStateChanged();
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Called after every state change, for the standard player's controls. */
    protected void onStateChanged() {
    }

    /** Leaves fullscreen if the playing video is in it; true when back was handled that way. */
    public static boolean backPress() {
        // Leaving fullscreen here only clears the flag and moves no view, whereas the library's
        // backPress takes the player out of its fullscreen window and puts it back in its place.
        if (sCurrent != null && sCurrent.fullscreen) {
            sCurrent.fullscreen = false;
            return true;
        }
        return false;
    }

    /** Stops and releases whichever video is playing. */
    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sCurrent == this) {
            releaseAllVideos();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
