/*
 * Holds a paged list of records, each with an int id, a treatment_date string, a gene list, a PDF
 * link and name, remarks and images. Each GeneBean pairs one gene string with a list of
 * Gene_typeBean entries that wrap a single type string, so reading all types means walking record,
 * gene, then gene_type. Everything is read-only, and any of the lists is null when absent.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class GeneTestingListBean {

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
         * The list and last_page sit directly in DataBeanX with no extra wrapper level, so callers
         * reach them with getData().getData().
         */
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
            private List<GeneBean> gene;
            /**
             * pdf and pdf_name are separate strings; nothing here ties one to the other or checks
             * that either is present.
             */
            private String pdf;
            private String pdf_name;
            private List<RemarksBean> remarks;
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public List<GeneBean> getGene() {
                return gene;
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

            public static class GeneBean {

                private String gene;
                private List<Gene_typeBean> gene_type;

                public String getGene() {
                    return gene;
                }

                public List<Gene_typeBean> getGene_type() {
                    return gene_type;
                }

                public static class Gene_typeBean {

                    private String type;

                    public String getType() {
                        return type;
                    }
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
