/*
 * Keeps a draft's text and its list of picked LocalMedia items, both fixed by the constructor and
 * read through getters.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class RecordDraftBean {

    /**
     * Spelled conent, and its getter is getConent, so callers must use that exact name.
     */
    private String conent;
    private List<LocalMedia> picList;

    public RecordDraftBean(String conent, List<LocalMedia> picList) {
        this.conent = conent;
        this.picList = picList;
    }

    public String getConent() {
        return conent;
    }

    public List<LocalMedia> getPicList() {
        return picList;
    }
}
