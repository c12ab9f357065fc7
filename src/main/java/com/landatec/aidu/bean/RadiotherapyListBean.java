/*
 * Mirrors a paged list of radiotherapy records: a top-level code, then a wrapper whose last_page
 * and data describe one page. Each record in data nests lists of positions, side effects and
 * remarks, plus a list of image strings, and the three nested types hold only names. Every field
 * is private with a getter and no setter or constructor, so values can only be set by reflection.
 * Any int never set reads 0 and any object or list reads null.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RadiotherapyListBean {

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
        /**
         * Reads null until set, so a caller that iterates it must check for null first.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String treatment_date;
            private int stage;
            private List<PositionsBean> positions;
            private int dosage;
            private int times;
            private String response_evaluation_name;
            private List<SideEffectsBean> side_effects;
            private List<RemarksBean> remarks;
            /**
             * Images are plain strings with no wrapper type, unlike the other three lists of a
             * record.
             */
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public int getStage() {
                return stage;
            }

            public List<PositionsBean> getPositions() {
                return positions;
            }

            public int getDosage() {
                return dosage;
            }

            public int getTimes() {
                return times;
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

            public static class PositionsBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * Unlike PositionsBean and RemarksBean, a side effect carries a parent_name next to
             * its own name.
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
