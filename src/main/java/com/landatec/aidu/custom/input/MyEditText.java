/*
 * An edit text that moves the cursor to the end of its text after every selection change, and that
 * drops a touch-down arriving within 500 ms of the previous one.
 */
package com.landatec.aidu.custom.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    private long lastTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //使光标停留在文字的最后面
        this.setSelection(this.getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //500 毫秒内的重复按下不再处理
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            // lastTime is updated even when a press is dropped, so downs at 0, 400 and 800 ms each
            // compare against the previous down, and only the first is handled.
            if (time - lastTime < 500) {
                lastTime = time;
                //认定 无效事件。
                return true;
            }
            lastTime = time;
        }
        return super.onTouchEvent(event);
    }
}
