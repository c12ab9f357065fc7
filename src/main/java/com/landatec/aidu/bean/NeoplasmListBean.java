/*
 * Holds a code and a DataBeanX page with last_page; each row keeps an id, a treatment date, T, N
 * and M stages, remarks, image strings and a position name. Compared with NeoplasmBean's single
 * record, rows add an id and drop hospital, position, width, height and check_type.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class NeoplasmListBean {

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

        /**
         * Null until filled; the returned list is the held one, not a copy.
         */
        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            private int id;
            private String treatment_date;
            private String t_stage;
            private String n_stage;
            private String m_stage;
            private List<RemarksBean> remarks;
            /**
             * A list of plain strings that is null when not filled, so check it before iterating.
             */
            private List<String> images;
            private String position_name;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public String getT_stage() {
                return t_stage;
            }

            public String getN_stage() {
                return n_stage;
            }

            public String getM_stage() {
                return m_stage;
            }

            public List<RemarksBean> getRemarks() {
                return remarks;
            }

            public List<String> getImages() {
                return images;
            }

            public String getPosition_name() {
                return position_name;
            }

            public static class RemarksBean {

                /**
                 * Name only, with no refer field, unlike the RemarksBean in NeoplasmBean.
                 */
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
