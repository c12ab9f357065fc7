/*
 * Three callbacks: one takes a map of integer values plus text, and two take a position.
 */
package com.landatec.aidu.Interface;

import java.util.Map;

public interface CommentListCallBack {
    //评论发送
    void CommentSend(Map<String, Integer> map, String commentText);
    //加载更多
    void LoadMore(int position);
    //收起全部
    void PackUpAll(int position);
}
