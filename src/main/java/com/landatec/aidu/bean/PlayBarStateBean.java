/*
 * Carries one boolean that is set in the constructor and never changed afterward.
 */
package com.landatec.aidu.bean;

public class PlayBarStateBean {

    private boolean state;

    public PlayBarStateBean(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
