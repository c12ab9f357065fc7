// Stand-in for JieCaoVideoPlayer's JCVideoPlayerStandard: JCVideoPlayer with a cover image
// (thumbImageView), a title line and a centre play/pause button, all built in code.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public TextView titleTextView;
    /**
     * startButton is a TextView showing a text glyph in this stub, while in the library it is an
     * ImageView, so image calls on it do not compile against this stub.
     */
    public TextView startButton;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleTextView.setPadding(pad, pad, pad, pad);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(36);
        startButton.setGravity(Gravity.CENTER);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startButton.setVisibility(startButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        onStateChanged();
    }

    @Override
    protected void onStateChanged() {
        if (startButton == null) {
            return;
        }
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "");
        boolean showCover = currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_PREPARING
                || currentState == CURRENT_STATE_AUTO_COMPLETE || currentState == CURRENT_STATE_ERROR;
        thumbImageView.setVisibility(showCover ? VISIBLE : GONE);
        startButton.setVisibility(currentState == CURRENT_STATE_PREPARING ? GONE : VISIBLE);
        startButton.setText(currentState == CURRENT_STATE_PLAYING ? "\u275A\u275A"
                : currentState == CURRENT_STATE_ERROR ? "\u21BB" : "\u25B6");
    }
}
