/*
 * Describes one gene test record under data: treatment date, hospital, an attached PDF and its
 * name, image links, gene entries and remarks. Each GeneBean lists its own Gene_typeBean entries,
 * so the data is a two-level list of genes and their types. RemarksBean pairs a name with an int
 * refer value. There is no status code field, unlike most holders in this package.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class DetailGeneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String treatment_date;
        private HospitalBean hospital;
        /**
         * pdf and pdf_name are separate fields; nothing here ties one to the other or checks that
         * both are present.
         */
        private String pdf;
        private String pdf_name;
        private List<GeneBean> gene;
        private List<String> images;
        private List<RemarksBean> remarks;

        public String getTreatment_date() {
            return treatment_date;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public String getPdf() {
            return pdf;
        }

        public String getPdf_name() {
            return pdf_name;
        }

        public List<GeneBean> getGene() {
            return gene;
        }

        public List<String> getImages() {
            return images;
        }

        public List<RemarksBean> getRemarks() {
            return remarks;
        }

        public static class HospitalBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class GeneBean {

            private String gene;
            /**
             * gene and gene_id are both Strings, and each Gene_typeBean has its own String id as
             * well, so a type is identified apart from its gene.
             */
            private String gene_id;
            private List<Gene_typeBean> gene_type;

            public String getGene() {
                return gene;
            }

            public String getGene_id() {
                return gene_id;
            }

            public List<Gene_typeBean> getGene_type() {
                return gene_type;
            }

            public static class Gene_typeBean {

                private String type;
                private String id;

                public String getType() {
                    return type;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class RemarksBean {

            private String name;
            private int refer;

            public String getName() {
                return name;
            }

            public int getRefer() {
                return refer;
            }
        }
    }
}
