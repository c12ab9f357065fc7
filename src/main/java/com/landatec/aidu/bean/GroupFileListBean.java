/*
 * Holds a paged list of file entries, each with a file name, type, size, file link, a face URL,
 * name card, name and creation time; all values are strings and read-only.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class GroupFileListBean {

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

        /**
         * Entries implement Serializable so a single one can be passed on as one value; the list
         * wrapper does not.
         */
        public static class DataBean implements Serializable {

            private String fileName;
            private String type;
            /**
             * file_size is text, so sorting or summing sizes needs parsing; in plain string order
             * "9" sorts after "10".
             */
            private String file_size;
            private String file;
            private String faceUrl;
            private String nameCard;
            private String name;
            private String created_at;

            public String getFileName() {
                return fileName;
            }

            public String getType() {
                return type;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getFile() {
                return file;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getNameCard() {
                return nameCard;
            }

            public String getName() {
                return name;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
