/*
 * Models a paged collection list behind three nested data layers: DataBeanXX wraps DataBeanX,
 * which holds last_page and the rows, so rows are read as getData().getData().getData(). Each row
 * has a source_type, a created_at string and an InfoBean with media fields such as URLs, duration,
 * type and a question title. Only playstate has a setter, so it is the one field code can change
 * after filling.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MyCollectionBean {

    private int code;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    /**
     * The nesting names run the other way from MyAttentionBean: here the outer layer is DataBeanXX
     * and the inner one is DataBeanX.
     */
    public static class DataBeanXX {

        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {

            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private InfoBean info;
                private String source_type;
                private String created_at;

                public InfoBean getInfo() {
                    return info;
                }

                public String getSource_type() {
                    return source_type;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public static class InfoBean {

                    private String logo_url;
                    private int id;
                    private String title;
                    private String share_url;
                    private String media_url;
                    private int duration;
                    /**
                     * Mutable through setPlaystate, so one InfoBean can track play state in place;
                     * the list from getData() holds these same objects.
                     */
                    private int playstate;
                    private int type;
                    /**
                     * Sits beside title on the same row, so a row may carry either or both;
                     * nothing here chooses between them.
                     */
                    private String question_title;

                    public String getLogo_url() {
                        return logo_url;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getShare_url() {
                        return share_url;
                    }

                    public String getMedia_url() {
                        return media_url;
                    }

                    public int getDuration() {
                        return duration;
                    }

                    public int getPlaystate() {
                        return playstate;
                    }

                    public void setPlaystate(int playstate) {
                        this.playstate = playstate;
                    }

                    public int getType() {
                        return type;
                    }

                    public String getQuestion_title() {
                        return question_title;
                    }
                }
            }
        }
    }
}
