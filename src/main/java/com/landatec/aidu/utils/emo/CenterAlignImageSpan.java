/*
 * Image span that draws its drawable centred vertically on the text line instead of resting on the
 * baseline; ImageSpan still does the measuring, and only the drawing offset changes here.
 */
package com.landatec.aidu.utils.emo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

//自定义CenterImageSpan（ImageSpan始终显示图片的底端与文本的baseline对齐，这里实现图片与文字的垂直居中）
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas,
                     CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's middle is y plus the average of ascent (negative) and descent. For example,
        // y=100, ascent=-40 and descent=10 give 85, and a 30px-high drawable moves up 15 so its
        // top sits at 70.
        int transY = ((y + y + fm.descent + fm.ascent) / 2) - b.getBounds().bottom / 2;//计算y方向上的位移
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
