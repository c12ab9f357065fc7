/*
 * Single callback carrying an int position; the implementer decides what the click does.
 */
package com.landatec.aidu.Interface;

public interface CommentItemClickListener {
    //一级评论点击
    void onItemClick(int position);
}
