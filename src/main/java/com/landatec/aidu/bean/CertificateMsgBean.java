/*
 * Holds one certificate row's display state, built through its constructor rather than left for
 * reflective filling.
 */
package com.landatec.aidu.bean;

public class CertificateMsgBean {

    private boolean check;
    private int state;
    private int image;
    private String reason;
    private int position;

    /**
     * Sets all five fields at once; afterwards the setters let a caller change check, state, image
     * and reason, while position stays fixed.
     */
    public CertificateMsgBean(boolean check, int state, int image, String reason, int position) {
        this.check = check;
        this.state = state;
        this.image = image;
        this.reason = reason;
        this.position = position;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getPosition() {
        return position;
    }

    public int getImage() {
        return image;
    }
}
