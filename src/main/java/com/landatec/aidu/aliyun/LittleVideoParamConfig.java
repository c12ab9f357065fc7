package com.landatec.aidu.aliyun;

/**
 * Fixed settings of the short-video tools.
 */
public class LittleVideoParamConfig {

    public static class Editor {
        /** scale mode: fit the video into the output frame, keeping its aspect ratio */
        public static final int VIDEO_SCALE = AlivcEditInputParam.SCALE_MODE_FIT;
        /** output quality: high */
        public static final int VIDEO_QUALITY = AlivcEditInputParam.VIDEO_QUALITY_HIGH;
    }
}
