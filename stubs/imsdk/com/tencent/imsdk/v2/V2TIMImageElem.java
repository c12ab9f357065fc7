/*
 * Stand-in for the Tencent IM SDK image element (com.tencent.imsdk.v2.V2TIMImageElem). The
 * in-process IM server keeps the sender's local file, so every image size points at that file.
 */
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private String path;

    void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        List<V2TIMImage> list = new ArrayList<>();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            list.add(new V2TIMImage(type, path));
        }
        return list;
    }

    @Override
    public String toString() {
        return "V2TIMImageElem--->path:" + path;
    }

    public static class V2TIMImage {
        private final int type;
        private final String path;

        V2TIMImage(int type, String path) {
            this.type = type;
            this.path = path;
        }

        public String getUUID() {
            return path == null ? null : type + "_" + path.hashCode();
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return path == null ? 0 : (int) new File(path).length();
        }

        public String getUrl() {
            return path == null ? null : new File(path).toURI().toString();
        }
    }
}
