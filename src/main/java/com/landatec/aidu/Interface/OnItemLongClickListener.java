/*
 * Long-press callback that passes both the item position and the pressed View.
 */
package com.landatec.aidu.Interface;

import android.view.View;

public interface OnItemLongClickListener {
    void onLongClick(int position, View view);
}
