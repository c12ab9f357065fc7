/*
 * Holds an item's title and string id together with its parent's int id and title. The constructor
 * is the only place these four values are set, since the class has getters but no setters.
 */
package com.landatec.aidu.bean;

public class ChooseCancerBean {

    private String title;
    private String id;
    private int parentId;
    private String parentTitle;

    public ChooseCancerBean(String title, String id, int parentId, String parentTitle) {
        this.title = title;
        this.id = id;
        this.parentId = parentId;
        this.parentTitle = parentTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }
}
