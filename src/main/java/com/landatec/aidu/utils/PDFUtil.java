/*
 * Helpers for PDF entries: a display name taken from a path or URL, and a PDFFileInfo filled from
 * a local File's name and absolute path.
 */
package com.landatec.aidu.utils;

import android.text.TextUtils;

import com.landatec.aidu.bean.PDFFileInfo;

import java.io.File;

/**
 * PDF 文件工具类
 */
public class PDFUtil {

    /**
     * 从路径或 url 中取文件名，如 ".../files/report.pdf?x=1" 得 "report.pdf"
     */
    public static String parseName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        // The query is cut first so a slash inside it cannot be taken as the last one. For
        // example, "a/b.pdf?u=x/y" gives "b.pdf".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            // With no slash the whole string is returned, and a trailing slash yields "".
            name = name.substring(slash + 1);
        }
        return name;
    }

    /**
     * 由文件生成 PDF 信息
     */
    public static PDFFileInfo getFileInfoFromFile(File file) {
        PDFFileInfo fileInfo = new PDFFileInfo();
        fileInfo.setFileName(file.getName());
        fileInfo.setFilePath(file.getAbsolutePath());
        return fileInfo;
    }
}
