/*
 * Carries a single int type, set only through the constructor.
 */
package com.landatec.aidu.bean;

public class ChangeListenerBean {

    private int type;

    public ChangeListenerBean(int type) {
        this.type = type;
    }
}
