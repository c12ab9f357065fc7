/*
 * Holds a code and a settings object with four service values stored as strings, reached through
 * data and then setting. Every field has only a getter, so none can change after the bean is
 * filled.
 */
package com.landatec.aidu.bean;

public class ShowDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * setting stays null if never filled, so callers reading a service value need both getData
         * and getSetting to return non-null first.
         */
        private SettingBean setting;

        public SettingBean getSetting() {
            return setting;
        }

        public static class SettingBean {

            private String medical_hospital_service;
            private String medical_forward_check_service;
            private String medical_forward_register_service;
            private String medical_forward_overseas_service;

            public String getMedical_hospital_service() {
                return medical_hospital_service;
            }

            public String getMedical_forward_check_service() {
                return medical_forward_check_service;
            }

            public String getMedical_forward_register_service() {
                return medical_forward_register_service;
            }

            public String getMedical_forward_overseas_service() {
                return medical_forward_overseas_service;
            }
        }
    }
}
