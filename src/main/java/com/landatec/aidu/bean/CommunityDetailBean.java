/*
 * Response with an int code wrapping DataBean, whose InfoBean holds a list of TopicsBean, a type
 * from this same package since it is not imported.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CommunityDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private List<TopicsBean> topics;

            public List<TopicsBean> getTopics() {
                return topics;
            }
        }
    }
}
