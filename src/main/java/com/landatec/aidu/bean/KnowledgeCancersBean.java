/*
 * Read-only entry with id, name and cover_url strings; it is the element type of the cancers list
 * in KnowledgeHomePageBean.
 */
package com.landatec.aidu.bean;

public class KnowledgeCancersBean {

    private String id;
    private String name;
    private String cover_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
