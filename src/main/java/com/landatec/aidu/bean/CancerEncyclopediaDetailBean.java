/*
 * Models one encyclopedia entry nested as code, data, then cancer, with a title, a background
 * image url and several long text sections. Each section is a plain String with a getter only, so
 * it reads as null when the source leaves it out.
 */
package com.landatec.aidu.bean;

public class CancerEncyclopediaDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CancerBean cancer;

        public CancerBean getCancer() {
            return cancer;
        }

        public static class CancerBean {

            /**
             * id is a String, unlike the int ids in several other beans in this package.
             */
            private String id;
            private String title;
            private String overview;
            private String symptom;
            private String pathogeny;
            private String hospitalize;
            private String treatment;
            private String routine;
            private String prevention;
            /**
             * supports is an int count and supported a separate boolean; this class does not
             * derive either from the other.
             */
            private int supports;
            private boolean supported;
            private String background_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getOverview() {
                return overview;
            }

            public String getSymptom() {
                return symptom;
            }

            public String getPathogeny() {
                return pathogeny;
            }

            public String getHospitalize() {
                return hospitalize;
            }

            public String getTreatment() {
                return treatment;
            }

            public String getRoutine() {
                return routine;
            }

            public String getPrevention() {
                return prevention;
            }

            public int getSupports() {
                return supports;
            }

            public boolean isSupported() {
                return supported;
            }

            public String getBackground_url() {
                return background_url;
            }
        }
    }
}
