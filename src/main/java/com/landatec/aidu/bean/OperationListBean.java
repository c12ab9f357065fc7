/*
 * Holds one page of treatment records behind a code: data carries the record list and last_page.
 * Each record has a date, a numeric response evaluation with its own name string, side-effect
 * entries, remark entries and image strings. No field is assigned in this class, so values come
 * only from whatever fills the object from outside. Anything left unset stays null, 0 or false.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class OperationListBean {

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
        /**
         * last_page is an int kept apart from the list. It stays 0 when never filled, whatever the
         * number of entries in data.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            private int id;
            private String treatment_date;
            /**
             * response_evaluation is a number and response_evaluation_name is a separate string.
             * Nothing here ties the two together, so they can disagree.
             */
            private int response_evaluation;
            private String response_evaluation_name;
            private List<SideEffectsBean> side_effects;
            private List<RemarksBean> remarks;
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public int getResponse_evaluation() {
                return response_evaluation;
            }

            public String getResponse_evaluation_name() {
                return response_evaluation_name;
            }

            public List<SideEffectsBean> getSide_effects() {
                return side_effects;
            }

            public List<RemarksBean> getRemarks() {
                return remarks;
            }

            public List<String> getImages() {
                return images;
            }

            /**
             * Each side-effect entry carries a parent_name beside its name, giving two levels of
             * naming. RemarksBean below has only a name.
             */
            public static class SideEffectsBean {

                private String parent_name;
                private String name;

                public String getParent_name() {
                    return parent_name;
                }

                public String getName() {
                    return name;
                }
            }

            public static class RemarksBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
