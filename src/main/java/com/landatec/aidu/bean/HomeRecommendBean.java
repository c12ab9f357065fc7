/*
 * Holds one page of the mixed recommendation feed. Each entry pairs a SourceBean, a UserBean and a
 * source_type string. SourceBean carries the union of fields for every kind of item (text, images,
 * link, video play info, course id). This code does not tie any field to a source_type value, so
 * fields not filled for an item stay null or 0. All values are read-only through getters.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeRecommendBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            private SourceBean source;
            private UserBean user;
            /**
             * source_type is kept as a free string. Any branching on it happens in callers, not
             * here.
             */
            private String source_type;

            public SourceBean getSource() {
                return source;
            }

            public UserBean getUser() {
                return user;
            }

            public String getSource_type() {
                return source_type;
            }

            public static class SourceBean {

                private String author;
                private String cover_url;
                private String title;
                private String summary;
                private String logo_url;
                /**
                 * The image list may be null as well as empty, so callers check both before
                 * indexing.
                 */
                private List<String> images;
                private LinkBean link;
                /**
                 * Height and width are ints that default to 0 when absent. A ratio computed from
                 * them must guard against dividing by zero.
                 */
                private int height;
                private int width;
                /**
                 * This is null for items that carry no video, as with every object field here.
                 */
                private PlayInfoBean playInfo;
                /**
                 * id is an int here while course_id is a string, so the two identifiers cannot be
                 * compared directly.
                 */
                private int id;
                private String course_id;
                private String content;
                private String url;

                public String getAuthor() {
                    return author;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public String getTitle() {
                    return title;
                }

                public String getSummary() {
                    return summary;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public List<String> getImages() {
                    return images;
                }

                public LinkBean getLink() {
                    return link;
                }

                public int getHeight() {
                    return height;
                }

                public int getWidth() {
                    return width;
                }

                public PlayInfoBean getPlayInfo() {
                    return playInfo;
                }

                public int getId() {
                    return id;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public String getContent() {
                    return content;
                }

                public String getUrl() {
                    return url;
                }

                public static class LinkBean {

                    private String title;
                    private String description;

                    public String getTitle() {
                        return title;
                    }

                    public String getDescription() {
                        return description;
                    }
                }

                public static class PlayInfoBean {

                    /**
                     * These fields, and those in the nested video classes, start with capital
                     * letters, unlike the snake_case fields elsewhere. Any mapping that matches by
                     * field name needs input keys spelled with the same capitals, and renaming
                     * these fields breaks that match.
                     */
                    private VideoBaseBean VideoBase;
                    private PlayInfoListBean PlayInfoList;

                    public VideoBaseBean getVideoBase() {
                        return VideoBase;
                    }

                    public PlayInfoListBean getPlayInfoList() {
                        return PlayInfoList;
                    }

                    public static class VideoBaseBean {

                        private String CoverURL;

                        public String getCoverURL() {
                            return CoverURL;
                        }
                    }

                    public static class PlayInfoListBean {

                        /**
                         * This list has one entry per playable rendition, and it may be null or
                         * empty. Each entry carries only its own Width and Height, so choosing
                         * among entries is left to callers.
                         */
                        private List<PlayInfoBeanX> PlayInfo;

                        public List<PlayInfoBeanX> getPlayInfo() {
                            return PlayInfo;
                        }

                        public static class PlayInfoBeanX {

                            private int Width;
                            private int Height;

                            public int getWidth() {
                                return Width;
                            }

                            public int getHeight() {
                                return Height;
                            }
                        }
                    }
                }
            }

            public static class UserBean {

                private String avatar_url;
                private String name;
                /**
                 * info is declared as Object, so its runtime type depends on how it was filled.
                 * Check the type before casting.
                 */
                private Object info;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }

                public Object getInfo() {
                    return info;
                }
            }
        }
    }
}
