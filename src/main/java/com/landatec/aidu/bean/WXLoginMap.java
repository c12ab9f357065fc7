/*
 * Keeps its own copy of a String map and is Serializable.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WXLoginMap implements Serializable {

    private HashMap<String, String> map;

    public WXLoginMap(Map<String, String> map) {
        this.map = new HashMap<>(map);
    }

    /**
     * Returns the held map itself, not a copy.
     */
    public Map<String, String> getMap() {
        return map;
    }
}
