/*
 * Stand-in for a share-board entry (com.umeng.socialize.shareboard.SnsPlatform): its label and
 * keyword (the platform's name, or the keyword given to ShareAction.addButton).
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        this.mShowWord = showWord;
        this.mKeyword = keyword;
    }
}
