/*
 * Holds a paged list of records. Each record has an int id, treatment_date, a list of marker
 * readings, a pdf and pdf_name, remarks and a list of image strings. Callers reach the records
 * through getData().getData(), with the page count beside them in getLast_page.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ListMarkersBean {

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

            private int id;
            private String treatment_date;
            /**
             * Each MarkerBean holds marker, number and unit, all as strings, so number needs
             * parsing before it is compared or plotted.
             */
            private List<MarkerBean> marker;
            private String pdf;
            private String pdf_name;
            /**
             * RemarksBean here has only a name, while the bean of the same name in
             * MarkersDetailBean also carries an int refer.
             */
            private List<RemarksBean> remarks;
            /**
             * Plain strings; nothing here checks what form they take.
             */
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public List<MarkerBean> getMarker() {
                return marker;
            }

            public String getPdf() {
                return pdf;
            }

            public String getPdf_name() {
                return pdf_name;
            }

            public List<RemarksBean> getRemarks() {
                return remarks;
            }

            public List<String> getImages() {
                return images;
            }

            public static class MarkerBean {

                private String marker;
                /**
                 * A string here but an int in MarkersDetailBean.MarkerBean, so code that moves
                 * values between the two has to convert them.
                 */
                private String number;
                private String unit;

                public String getMarker() {
                    return marker;
                }

                public String getNumber() {
                    return number;
                }

                public String getUnit() {
                    return unit;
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
