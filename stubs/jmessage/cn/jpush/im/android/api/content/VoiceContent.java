/*
 * Stand-in for JMessage's voice content (cn.jpush.im.android.api.content.VoiceContent): the
 * recorded file and its length in seconds.
 */
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Lacks JMessage's downloadVoiceFile; only the sender's local path is kept.
 */
public class VoiceContent extends MessageContent {
    private final String localPath;
    private final int duration;

    public VoiceContent(File voice, int duration) throws FileNotFoundException {
        if (voice == null || !voice.isFile()) {
            throw new FileNotFoundException(voice == null ? "null" : voice.getPath());
        }
        this.localPath = voice.getAbsolutePath();
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}
