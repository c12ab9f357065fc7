/*
 * Mutable holder that pairs a file path and a file name with a selection flag. A new instance
 * starts with both strings null and select false until the setters run.
 */
package com.landatec.aidu.bean;

public class PDFFileInfo {

    private String filePath;
    private String fileName;
    private boolean select;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
