package com.landatec.aidu.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One card of a StackCardsView: builds its own view and tells the stack in which directions it
 * may be swiped away (dismissDir, 3 = left and right) and whether a fast fling dismisses it.
 */
public abstract class BaseCardItem {

    protected Context mContext;
    public int dismissDir = 3;
    public boolean fastDismissAllowed = true;

    public BaseCardItem(Context context) {
        this.mContext = context;
    }

    public abstract View getView(View convertView, ViewGroup parent);
}
