/*
 * Models a case history record nested as code, data, then history. Each history entry, from the
 * therapy fields to examinations, staging, markers and discharge notes, is a single String, so
 * structured content arrives as text for the caller to parse or show. No setters exist, so values
 * come only from reflective filling and absent keys read as null.
 */
package com.landatec.aidu.bean;

public class CaseWriteDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private HistoryBean history;

        public HistoryBean getHistory() {
            return history;
        }

        public static class HistoryBean {

            private String operator;
            /**
             * chemo through general_therapy are separate fields, so a caller showing the full
             * history reads each getter in turn; there is no collection to iterate.
             */
            private String chemo;
            private String targeted_therapy;
            private String radiotherapy;
            private String immunotherapy;
            private String replacement_therapy;
            private String adjuvant_therapy;
            private String general_therapy;
            private String pathological_examination;
            private String neoplasm_staging;
            private String imaging;
            private String gene_testing;
            private String discharge_note;
            private String markers;
            /**
             * pd_l1, tmb and msi are Strings, so a numeric reading must be parsed by the caller,
             * and null means the key was absent.
             */
            private String pd_l1;
            private String tmb;
            private String msi;
            /**
             * Adding a history field needs both a declaration and a getter, since each field here
             * is paired with one by hand.
             */
            private String general_examine;

            public String getOperator() {
                return operator;
            }

            public String getChemo() {
                return chemo;
            }

            public String getTargeted_therapy() {
                return targeted_therapy;
            }

            public String getRadiotherapy() {
                return radiotherapy;
            }

            public String getImmunotherapy() {
                return immunotherapy;
            }

            public String getReplacement_therapy() {
                return replacement_therapy;
            }

            public String getAdjuvant_therapy() {
                return adjuvant_therapy;
            }

            public String getGeneral_therapy() {
                return general_therapy;
            }

            public String getPathological_examination() {
                return pathological_examination;
            }

            public String getNeoplasm_staging() {
                return neoplasm_staging;
            }

            public String getImaging() {
                return imaging;
            }

            public String getGene_testing() {
                return gene_testing;
            }

            public String getDischarge_note() {
                return discharge_note;
            }

            public String getMarkers() {
                return markers;
            }

            public String getPd_l1() {
                return pd_l1;
            }

            public String getTmb() {
                return tmb;
            }

            public String getMsi() {
                return msi;
            }

            public String getGeneral_examine() {
                return general_examine;
            }
        }
    }
}
