/*
 * Single item-click callback that identifies the item only by its int position.
 */
package com.landatec.aidu.Interface;

public interface RecyclerItemClickListener {
    void itemClick(int position);
}
