/*
 * Single callback that reports a clicked item by its int position.
 */
package com.landatec.aidu.Interface;

public interface OnItemClickListener {
    void onItemClick(int position);
}
