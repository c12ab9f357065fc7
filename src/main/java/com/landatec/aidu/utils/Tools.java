/*
 * Static helpers for the soft keyboard, image output Uris, the picked picture Uri, package and
 * version info, and a device identifier. createImageFile relies on FileUtils.getDirFile for its
 * folder below Android 10. The Uri it returns is the one FileUtils.getCropFile later resolves back
 * to a File.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.landatec.aidu.application.MyApplication;

import java.io.File;
import java.util.UUID;

/**
 * 常用工具类
 */
public class Tools {

    /**
     * 弹出软键盘
     */
    public static void showInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This toggles the keyboard, so a call made while it is already up can hide it
            // instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used so this window's keyboard
        // still closes.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 创建保存图片的 Uri (裁剪输出用)。From Android 10 the file is a new MediaStore image under
     * Pictures/aidu; before that it is a file in the app's external pictures folder.
     *
     * @param isCrop true: 文件名以 crop 开头
     */
    public static Uri createImageFile(Activity activity, boolean isCrop) {
        // The name is a prefix, the current millis and ".jpg", so two calls within one millisecond
        // get the same name.
        String fileName = (isCrop ? "crop_" : "img_") + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/aidu");
            // insert can return null, and callers must check it.
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        File file = FileUtils.getDirFile(activity, fileName);
        // Below Android 10 this returns a file Uri, and FileUtils.getCropFile reads its path
        // directly.
        return Uri.fromFile(file);
    }

    /**
     * 相册选图返回的 Uri
     */
    public static Uri getPictureUri(Activity activity, Intent data) {
        // data must not be null, or this throws NullPointerException. The result is null if the
        // Intent carries no Uri.
        return data.getData();
    }

    /**
     * 当前进程所属应用的包名
     */
    public static String getPackageName() {
        // Uses the application context, so no Activity is needed.
        return MyApplication.getContext().getPackageName();
    }

    /**
     * 应用版本名，取不到时为 ""
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A manifest without a version name gives null, which is returned as "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设备伪唯一标识：由设备的 Build 信息生成，同一型号同一系统版本的设备相同，不需要权限
     */
    public static String getUniquePseudoID() {
        // Builds a fixed prefix and then twelve digits, each the last digit of one Build field's
        // length.
        String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial = "serial";
        // The high 64 bits come from the digit string's hash, and the low 64 bits from a constant
        // string. Only the Build fields make two results differ.
        return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
    }
}
