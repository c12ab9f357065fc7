/*
 * Stand-in for Umeng Share's platform list (com.umeng.socialize.bean.SHARE_MEDIA): the four
 * platforms the app offers, with the name shown on the share board.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ空间"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
