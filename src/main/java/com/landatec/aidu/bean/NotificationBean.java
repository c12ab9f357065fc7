/*
 * Models a page of notifications: DataBeanX holds last_page and rows, each with an id, a UserBean,
 * an is_read int, timestamps, type and type_text, content, subject, a SourceBean, source_id and
 * refer_type. SourceBean nests PlayInfoBean and then VideoBaseBean, so a cover URL is read as
 * row.getSource().getPlay_info().getVideoBase().getCoverURL(). Only is_read has a setter, so
 * marking a row read is the one change code can make after filling.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class NotificationBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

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

            private int id;
            private UserBean user;
            /**
             * An int flag, not a boolean; setIs_read writes it back on the row object, which is
             * the same object held in the list from getData().
             */
            private int is_read;
            private String created_at;
            private String type_text;
            /**
             * type and type_text are both Strings; this class keeps them side by side and does not
             * derive one from the other.
             */
            private String type;
            private String content;
            private String subject;
            /**
             * source may be null when unfilled, and each deeper step in the cover-URL chain can be
             * null too, so check every level.
             */
            private SourceBean source;
            private int source_id;
            private String refer_type;

            public int getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getType_text() {
                return type_text;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getSubject() {
                return subject;
            }

            public SourceBean getSource() {
                return source;
            }

            public int getSource_id() {
                return source_id;
            }

            public String getRefer_type() {
                return refer_type;
            }

            /**
             * Holds fields of several kinds (images, play_info, link, out_trade_no, expired_at); a
             * given row may fill only some of them, and the unfilled ones read as null or 0.
             */
            public static class SourceBean {

                private List<String> images;
                private PlayInfoBean play_info;
                private String content;
                /**
                 * Typed Object, so its runtime type depends on what filled it; check with
                 * instanceof before casting, as with UserBean.info.
                 */
                private Object link;
                private String expired_at;
                private String created_at;
                private String out_trade_no;
                private int id;

                public List<String> getImages() {
                    return images;
                }

                public PlayInfoBean getPlay_info() {
                    return play_info;
                }

                public String getContent() {
                    return content;
                }

                public Object getLink() {
                    return link;
                }

                public String getExpired_at() {
                    return expired_at;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getOut_trade_no() {
                    return out_trade_no;
                }

                public int getId() {
                    return id;
                }

                public static class PlayInfoBean {

                    private VideoBaseBean VideoBase;

                    public VideoBaseBean getVideoBase() {
                        return VideoBase;
                    }

                    public static class VideoBaseBean {

                        private String CoverURL;

                        public String getCoverURL() {
                            return CoverURL;
                        }
                    }
                }
            }

            public static class UserBean {

                private String name;
                private String avatar_url;
                private Object info;

                public String getName() {
                    return name;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public Object getInfo() {
                    return info;
                }
            }
        }
    }
}
