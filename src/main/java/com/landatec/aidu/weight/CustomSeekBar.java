/*
 * Seek bar that draws a text string, initially "00:00/00:00", in white over its thumb. The
 * constructor installs a thumb built from the seek_thumb drawable. SetValue replaces the text and
 * triggers a redraw, and onDraw centres the text inside the thumb's current bounds. The listener
 * override wraps the caller's listener and forwards each event only when that listener is
 * non-null.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.Pixels;

public class CustomSeekBar extends SeekBar {
	/**
	 * Copy of the current thumb, kept because onDraw reads its bounds to place the text.
	 */
	private Drawable mThumb;
	private int ScreenWidth = 720;
	private int screenHeight = 1280;
	String temp_str = "00:00/00:00";
	private Paint paint = new Paint();
	private Resources res;
	private Bitmap bmp;
	private Drawable thumb;
	public CustomSeekBar(Context context) {
		this(context, null);
	}

	public CustomSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);

		paint.setColor(getResources().getColor(R.color.white));
		res = context.getResources();
		
		if (Pixels.getpixels_x(100) == 720) {
			bmp = BitmapFactory.decodeResource(res, R.drawable.seek_thumb);
		} else {
			bmp = BitmapFactory.decodeResource(res, R.drawable.seek_thumb);
		}
		thumb = new BitmapDrawable(bmp);
		// Paint text size is in pixels, so 30 px here does not scale with screen density.
		paint.setTextSize(30);
		setThumb(thumb);
		// Passes the full intrinsic width, which the override below cuts to a third. A 60 px thumb
		// gets a 20 px offset.
		setThumbOffset(thumb.getIntrinsicWidth());

	}

	@Override
	public void setThumb(Drawable thumb) {
		// Stores the thumb as well, so getSeekBarThumb returns the drawable actually installed.
		super.setThumb(thumb);
		mThumb = thumb;
	}

	public Drawable getSeekBarThumb() {
		return mThumb;
	}

	@Override
	public void setThumbOffset(int thumbOffset) {
		super.setThumbOffset(thumbOffset/3);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// save and restore keep any canvas state changed while drawing the text from leaking into
		// later drawing.
		canvas.save();
		Rect rect = getSeekBarThumb().getBounds();
		paint.measureText(temp_str);
		if (temp_str.length() < 2) {
			// The vertical term centres the text's ascent-to-descent box in the thumb. For
			// example, with top 0, height 60, ascent −28 and descent 7, the text is 35 px tall and
			// the baseline falls at 28 + (60 − 35) / 2 = 40.5.
			canvas.drawText(temp_str, rect.left + (rect.width()-30) / 2.0F,
					rect.top - paint.ascent() + (rect.height() - (paint.descent() - paint.ascent())) / 2, paint);
		} else {
			canvas.drawText(temp_str, rect.left + (rect.width()-30) / 2.0F,
					rect.top - paint.ascent() + (rect.height() - (paint.descent() - paint.ascent())) / 2, paint);
		}
		canvas.restore();
	}

	private Bitmap drawableToBitmap(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap
				.createBitmap(
						width,
						height,
						drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	public void SetValue(String str) {
		// Building the text through StringBuffer turns a null argument into the literal text
		// "null" instead of throwing.
		temp_str = new StringBuffer().append(str).toString();
		// Forces onDraw to run again so the new text appears.
		invalidate();
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
		// Always installs a wrapper, even when the caller passes null, and each callback checks
		// the captured listener before forwarding.
		super.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(listener!=null){
					listener.onProgressChanged(seekBar, progress, fromUser);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				if(listener!=null){
					listener.onStartTrackingTouch(seekBar);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if(listener!=null){
					listener.onStopTrackingTouch(seekBar);
				}
			}
		});
	}
}
