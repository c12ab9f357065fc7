/*
 * Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.listener.OnOptionsSelectListener: gets
 * the positions confirmed in an OptionsPickerView (0 for a level that is not shown).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
