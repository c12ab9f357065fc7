/*
 * Stand-in for the Tencent IM SDK image element (com.tencent.imsdk.v2.V2TIMImageElem). The
 * in-process IM server keeps the sender's local file.
 */
package com.tencent.imsdk.v2;

public class V2TIMImageElem extends V2TIMElem {
    private String path;

    void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "V2TIMImageElem--->path:" + path;
    }
}
