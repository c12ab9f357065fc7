/*
 * Stand-in for JMessage's image content (cn.jpush.im.android.api.content.ImageContent). The
 * in-process store keeps the sender's file, which serves as original and thumbnail; "downloading"
 * the original hands that file back on the main thread.
 */
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class ImageContent extends MessageContent {
    private static final int ERROR_FILE_NOT_FOUND = 871310;

    private final String localPath;

    public ImageContent(File image) throws FileNotFoundException {
        if (image == null || !image.isFile()) {
            throw new FileNotFoundException(image == null ? "null" : image.getPath());
        }
        this.localPath = image.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    /**
     * The message argument is ignored, whereas the library uses it to fetch that message's
     * original from the server; here the stored local file is handed back.
     */
    public void downloadOriginImage(Message message, final DownloadCompletionCallback callback) {
        if (callback == null) {
            return;
        }
        final File file = new File(localPath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file.isFile()) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(ERROR_FILE_NOT_FOUND, "file not found", null);
                }
            }
        });
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
