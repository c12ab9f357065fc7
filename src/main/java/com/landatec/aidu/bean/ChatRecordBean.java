/*
 * getMap returns the stored nested map itself, so callers' edits change this bean.
 */
package com.landatec.aidu.bean;

import java.util.Map;

public class ChatRecordBean {

    private Map<String, Map<String, Integer>> map;

    public Map<String, Map<String, Integer>> getMap() {
        return map;
    }
}
