/*
 * Holds the hospital channel response: a status code and a wrapper with a paged hospital list and
 * a settings object of three service strings. Each hospital carries a checked flag that can be
 * changed after loading; everything else is read-only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HospitalGreenChannel {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Hospitals are nested one level further than in other beans, so the list is at
         * getData().getHospitals().getData(). Each step may return null.
         */
        private HospitalsBean hospitals;
        private SettingBean setting;

        public HospitalsBean getHospitals() {
            return hospitals;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public static class HospitalsBean {

            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * checked defaults to false. setChecked changes only this in-memory entry, so a
                 * selection made on one instance is not seen by another copy.
                 */
                private boolean checked;
                private String logo_url;
                private String name;
                private String summary;
                private String id;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public String getName() {
                    return name;
                }

                public String getSummary() {
                    return summary;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class SettingBean {

            /**
             * These three values are strings kept exactly as filled. This class does not parse
             * them or give them a fixed meaning.
             */
            private String medical_hospital_service;
            private String medical_forward_check_service;
            private String medical_forward_register_service;

            public String getMedical_hospital_service() {
                return medical_hospital_service;
            }

            public String getMedical_forward_check_service() {
                return medical_forward_check_service;
            }

            public String getMedical_forward_register_service() {
                return medical_forward_register_service;
            }
        }
    }
}
