/*
 * Input filter that caps a field at mMaxLength characters, trimming new text to the room left and
 * showing a toast whenever input is cut or refused.
 */
package com.landatec.aidu.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**docoration:最多能够输入多少字符的工具过滤
 */
public class MaxTextLengthFilter implements InputFilter {

    private int mMaxLength; //最大长度

    public MaxTextLengthFilter(int max) {
        mMaxLength = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // Room left after the replaced range is removed: max 10, 8 chars present, replacing 2
        // gives 10 - (8 - 2) = 4, so six typed chars keep the first four.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        int input = end-start;
        if (keep < input){
            ToastUtil.show("最多只能输入"+mMaxLength+"个字");
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= input) {
            return null; // keep original
        } else {
            return source.subSequence(start, start + keep);
        }
    }

}
