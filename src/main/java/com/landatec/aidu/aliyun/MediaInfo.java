package com.landatec.aidu.aliyun;

/**
 * One video of a transcode job: where it is read from and, once done, where the result is.
 */
public class MediaInfo {
    /** source file */
    public String filePath;
    /** result file, set when the job has finished */
    public String outputPath;
    /** length in milliseconds, 0 when unknown */
    public long duration;
    public String mimeType;
}
