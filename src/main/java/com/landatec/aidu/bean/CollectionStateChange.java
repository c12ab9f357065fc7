/*
 * Carries a single type string set by the constructor, with no setter to change it afterwards.
 */
package com.landatec.aidu.bean;

public class CollectionStateChange {

    private String type;

    public CollectionStateChange(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
