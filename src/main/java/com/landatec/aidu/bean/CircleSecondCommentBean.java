/*
 * One page of replies: comments holds entries of the package's top-level ListBean and pages is an
 * int; both are read-only here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CircleSecondCommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> comments;
        private int pages;

        public List<ListBean> getComments() {
            return comments;
        }

        public int getPages() {
            return pages;
        }
    }
}
