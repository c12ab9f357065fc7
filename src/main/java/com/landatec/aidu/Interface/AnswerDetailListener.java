package com.landatec.aidu.Interface;

/**
 * 问答详情页面
 */
public interface AnswerDetailListener {
    //点赞
    void supportComment(int position);
    //查看评论
    void lookComment(int position);
    //评论
    void comment(int position);
    //收藏
    void collect(int position);
    //有用
    void haveUsable(int position);
    //关注用户
    void attentionUser(int position);
}
