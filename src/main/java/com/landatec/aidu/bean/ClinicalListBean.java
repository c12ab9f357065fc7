/*
 * Clinical list response: an int code wrapping DataBeanXX, which gathers articles, a total, a
 * recruitment list, an applied marker, the user's own recruitment entry and a case record. Gson
 * maps the JSON key case onto caseX through the annotation. The nested types expose only getters,
 * so each value here is read-only once filled.
 */
package com.landatec.aidu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClinicalListBean {

    private int code;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private ArticlesBean articles;
        /**
         * total is a String, so counting with it needs parsing.
         */
        private String total;
        private RecruitmentBean recruitment;
        /**
         * Applied marker kept as an int rather than a boolean.
         */
        private int isApplied;
        private UserRecruitmentBean userRecruitment;
        /**
         * case is a reserved Java keyword and cannot be a field name, so the field is named caseX
         * and the annotation binds it to the JSON key case.
         */
        @SerializedName("case")
        private CaseXBean caseX;

        public ArticlesBean getArticles() {
            return articles;
        }

        public String getTotal() {
            return total;
        }

        public RecruitmentBean getRecruitment() {
            return recruitment;
        }

        public int getIsApplied() {
            return isApplied;
        }

        public UserRecruitmentBean getUserRecruitment() {
            return userRecruitment;
        }

        public CaseXBean getCaseX() {
            return caseX;
        }

        public static class ArticlesBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        public static class RecruitmentBean {

            private List<DataBeanX> data;
            /**
             * last_page is an int, unlike the String total, and sits beside the recruitment data
             * in the same object.
             */
            private int last_page;

            public List<DataBeanX> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            public static class DataBeanX {

                private String cancer;
                private String scope;
                private String medicine;
                /**
                 * limit_people is a String like id, so numeric use needs parsing.
                 */
                private String limit_people;
                private String id;

                public String getCancer() {
                    return cancer;
                }

                public String getScope() {
                    return scope;
                }

                public String getMedicine() {
                    return medicine;
                }

                public String getLimit_people() {
                    return limit_people;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class UserRecruitmentBean {

            /**
             * order_status is an int code; this class defines no meanings for its values.
             */
            private int order_status;
            private InvestigatorBean investigator;

            public int getOrder_status() {
                return order_status;
            }

            public InvestigatorBean getInvestigator() {
                return investigator;
            }

            public static class InvestigatorBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class CaseXBean {

            private String updated_at;

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
