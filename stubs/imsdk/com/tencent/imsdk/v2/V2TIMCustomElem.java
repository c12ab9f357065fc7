/*
 * Stand-in for the Tencent IM SDK custom element (com.tencent.imsdk.v2.V2TIMCustomElem): the
 * app's own byte payload (JSON here) with an optional description.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private byte[] data;
    private String description;
    private byte[] extension;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(byte[] extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "V2TIMCustomElem--->data:" + (data == null ? "" : new String(data)) + ", description:" + description;
    }
}
