/*
 * Carries a single int type, fixed by the constructor and only read afterwards.
 */
package com.landatec.aidu.bean;

public class UpDateEMR {

    private int type;

    public UpDateEMR(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
