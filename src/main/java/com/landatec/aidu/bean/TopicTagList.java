/*
 * Holds a list of groups under data, each a DataBean with its own tag list, so a tag name is read
 * as getData().get(i).getTags().get(j).getName().
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class TopicTagList {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TagsBean> tags;

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            /**
             * This is the only setter here, so tag names can be replaced in place.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
