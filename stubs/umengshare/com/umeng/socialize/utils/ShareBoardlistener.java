/*
 * Stand-in for Umeng Share's share-board tap callback (com.umeng.socialize.utils.ShareBoardlistener).
 * share_media is null for a button added with ShareAction.addButton.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
