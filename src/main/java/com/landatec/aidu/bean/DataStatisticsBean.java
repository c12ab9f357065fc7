/*
 * Builds an event record, an event name plus a list of key-value attributes, through setters only.
 * It has no getters, so its contents can be reached from outside only by reflection, such as a
 * serializer uses.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class DataStatisticsBean {

    private String eventName;
    private List<AttributesBean> attributes;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setAttributes(List<AttributesBean> attributes) {
        this.attributes = attributes;
    }

    public static class AttributesBean {

        private String keyName;
        private String keyValue;

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setKeyValue(String keyValue) {
            this.keyValue = keyValue;
        }
    }
}
