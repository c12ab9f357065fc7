/*
 * Holds only a code, with no data part to read.
 */
package com.landatec.aidu.bean;

public class UpdataAliAccount {

    private int code;

    public int getCode() {
        return code;
    }
}
