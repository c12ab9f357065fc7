/*
 * Builds the Uris and Files used when a photo is taken and cropped. toCrop starts the system crop
 * screen and has it write into an output Uri. That Uri is either a new MediaStore image from
 * createImageUri or a file Uri in the folder from getDirFile. Once the result arrives, getCropFile
 * turns the Uri back into a readable File. The methods share no state, and each works only from
 * its arguments and the current time.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、裁剪用的文件工具类
 */
public class FileUtils {

    /**
     * 调用系统裁剪：1:1，输出 outputUri (jpg)，结果在 onActivityResult 的 requestCode
     */
    public static void toCrop(Activity activity, Uri inputUri, Uri outputUri, int requestCode) {
        // This action is not a public API constant, and startActivityForResult throws
        // ActivityNotFoundException when no installed activity handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Both grants let the crop app read inputUri and write outputUri, which it could not open
        // by itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Paired with the 1:1 aspect, the crop is delivered as a 400 by 400 pixel image.
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        // With return-data false the result is written to EXTRA_OUTPUT rather than passed back as
        // a bitmap in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file behind a crop output Uri: a file Uri gives its path; a MediaStore Uri gives the
     * stored file, or, if the path can't be read, a copy in the app's cache (null if the copy fails).
     */
    public static File getCropFile(Activity activity, Uri uri) {
        // A file Uri, such as the pre-Android 10 one from Tools.createImageFile, maps straight to
        // its path with no copy.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Below Android 10 the DATA column holds the image's absolute path. From 10 on this query
        // is skipped, and the content is always copied below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(0);
                        if (path != null) {
                            return new File(path);
                        }
                    }
                } finally {
                    // Runs on the early return too, so the cursor is closed either way.
                    cursor.close();
                }
            }
        }
        // The timestamp keeps copies distinct. Nothing here deletes the copy later, so it stays in
        // the cache dir until the caller or the system removes it.
        File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            // openInputStream can return null. The output stream has not been opened yet, so no
            // empty file is left behind.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written copy is removed, so a failed call leaves only a null result.
            file.delete();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
        return file;
    }

    /**
     * Android 10 起拍照输出的 Uri：公共相册中的新图片
     */
    public static Uri createImageUri(Activity activity) {
        ContentValues values = new ContentValues();
        // The display name is the current millis followed by "oriTrim.jpg", so two calls in the
        // same millisecond ask for the same name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "oriTrim.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android 10. Earlier versions let MediaStore pick the
            // image's location.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/aidu");
        }
        // insert can return null, and the caller must check it before passing the Uri on.
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 应用私有图片目录下的文件 (不需要存储权限，FileProvider 可共享)
     */
    public static File getDirFile(Activity activity, String fileName) {
        // Returns null when external storage is unavailable, in which case a "Pictures" folder
        // inside internal storage is used.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            // The mkdirs result is not checked. The returned File is only a path, and the file
            // itself is not created here.
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
