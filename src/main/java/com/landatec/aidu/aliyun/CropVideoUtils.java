package com.landatec.aidu.aliyun;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Starts the preparation of a picked video for upload with the given transcoder and settings;
 * the results come through the transcoder's TransCallback.
 */
public class CropVideoUtils {

    public static void cropVideo(Activity activity, Transcoder transcoder, LocalMedia media, AlivcEditInputParam param) {
        MediaInfo info = new MediaInfo();
        info.filePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(media.getRealPath())
                ? media.getRealPath() : media.getPath();
        info.duration = media.getDuration();
        info.mimeType = media.getMimeType();
        transcoder.init(activity);
        transcoder.addMedia(info);
        transcoder.transcode(param);
    }
}
