/*
 * Holds a video edit job's settings as int codes and flags, plus a list of input videos. The
 * nested Builder writes straight into one instance and hands it out from build, and the getters
 * read it back. Each field starts at a default: original ratio, fit, high quality, frame rate 30,
 * 720P and hardware H.264. A caller therefore sets only what differs. No setter checks its value
 * against the constants.
 */
package com.landatec.aidu.aliyun;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a video edit/transcode job, made with the Builder: output ratio, scale mode,
 * quality, frame rate, key-frame interval (gop), resolution, codec, crf, scale rate, whether a
 * tail animation / music replacement / watermark is used, and the input videos.
 */
public class AlivcEditInputParam {

    /**
     * Codes 0 to 3 for the ratio field, which defaults to RATIO_ORIGINAL.
     */
    public static final int RATIO_9_16 = 0;
    public static final int RATIO_3_4 = 1;
    public static final int RATIO_1_1 = 2;
    public static final int RATIO_ORIGINAL = 3;

    public static final int SCALE_MODE_FIT = 0;
    public static final int SCALE_MODE_FILL = 1;

    /**
     * Quality codes, from SUPER at 0 to LOW at 3; the field defaults to HIGH.
     */
    public static final int VIDEO_QUALITY_SUPER = 0;
    public static final int VIDEO_QUALITY_HIGH = 1;
    public static final int VIDEO_QUALITY_MEDIUM = 2;
    public static final int VIDEO_QUALITY_LOW = 3;

    public static final int RESOLUTION_360P = 0;
    public static final int RESOLUTION_480P = 1;
    public static final int RESOLUTION_540P = 2;
    public static final int RESOLUTION_720P = 3;

    public static final int VIDEO_CODEC_H264_HARDWARE = 0;

    private int ratio = RATIO_ORIGINAL;
    private int scaleMode = SCALE_MODE_FIT;
    private int videoQuality = VIDEO_QUALITY_HIGH;
    private int frameRate = 30;
    private int gop = 250;
    private int resolutionMode = RESOLUTION_720P;
    private int videoCodec = VIDEO_CODEC_H264_HARDWARE;
    private int crf = 23;
    /**
     * Starts at 1.0f and is the only float setting; setScaleRate takes any value.
     */
    private float scaleRate = 1.0f;
    private boolean hasTailAnimation;
    private boolean canReplaceMusic = true;
    private boolean hasWaterMark;
    /**
     * Starts empty and grows only through Builder.addMediaInfos, keeping the order in which videos
     * were added.
     */
    private List<MediaInfo> mediaInfos = new ArrayList<>();

    public int getRatio() {
        return ratio;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getResolutionMode() {
        return resolutionMode;
    }

    public int getVideoCodec() {
        return videoCodec;
    }

    public int getCrf() {
        return crf;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public boolean isHasTailAnimation() {
        return hasTailAnimation;
    }

    public boolean isCanReplaceMusic() {
        return canReplaceMusic;
    }

    public boolean isHasWaterMark() {
        return hasWaterMark;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through it show up in this
     * object.
     */
    public List<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    public static class Builder {
        /**
         * The one instance every setter writes into. build returns this same object, so a setter
         * called after build still changes the result already handed out, and repeated builds
         * return one object.
         */
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        public Builder setRatio(int ratio) {
            param.ratio = ratio;
            return this;
        }

        public Builder setScaleMode(int scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder setVideoQuality(int videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setVideoCodec(int videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setCrf(int crf) {
            param.crf = crf;
            return this;
        }

        public Builder setScaleRate(float scaleRate) {
            param.scaleRate = scaleRate;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            param.canReplaceMusic = canReplaceMusic;
            return this;
        }

        /**
         * Appends in order and keeps duplicates, so passing the same list twice adds its videos
         * twice. A null list is ignored.
         */
        public Builder addMediaInfos(List<MediaInfo> mediaInfos) {
            if (mediaInfos != null) {
                param.mediaInfos.addAll(mediaInfos);
            }
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            param.hasWaterMark = hasWaterMark;
            return this;
        }

        public AlivcEditInputParam build() {
            return param;
        }
    }
}
