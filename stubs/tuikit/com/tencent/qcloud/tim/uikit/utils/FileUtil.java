/*
 * Stand-in for TUIKit's file helper (com.tencent.qcloud.tim.uikit.utils.FileUtil): copies a picture
 * into the pictures folder (the shared one when writable, else the app's own) so the gallery sees
 * it, and measures files.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** Returns the path of the copy, or null when the source is missing or the copy fails. */
    public static String copyFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        String name = file.getName();
        if (name.lastIndexOf('.') < 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            String mime = options.outMimeType;
            name = name + "." + (mime != null && mime.startsWith("image/") ? mime.substring(6) : "jpg");
        }
        File target = copyInto(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file, name);
        Context context = TUIKit.getAppContext();
        if (target == null && context != null) {
            target = copyInto(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file, name);
        }
        if (target == null) {
            return null;
        }
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        }
        return target.getAbsolutePath();
    }

    private static File copyInto(File dir, File source, String name) {
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException e) {
            target.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Size in bytes, 0 for a missing file. */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }
}
