/*
 * Stand-in for the Tencent IM SDK file element (com.tencent.imsdk.v2.V2TIMFileElem). The
 * in-process IM server keeps the sender's local file path.
 */
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMFileElem extends V2TIMElem {
    private String path;
    private String fileName;

    void set(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return path == null ? 0 : (int) new File(path).length();
    }

    @Override
    public String toString() {
        return "V2TIMFileElem--->path:" + path + ", fileName:" + fileName;
    }
}
