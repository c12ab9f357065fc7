/*
 * Read-only holder for a response made of an int code and a nested DataBeanX, which groups three
 * parts: user (avatar URL, name, creation string, and user_data with an int credits count and an
 * improved_at string), data (four boolean flags) and task (eleven entries of one shape, each with
 * int credits, total and limit). No method in any of these classes assigns a field, so values
 * arrive from outside their own code or stay at Java defaults: 0, false or null. Readers walk
 * chains such as getData().getTask().getRelease_topic(), and any link may be null.
 */
package com.landatec.aidu.bean;

/**
 * Declares no constructor, so the implicit no-argument one is the only way to create it, and every
 * field keeps its default until filled.
 */
public class IntegralBean {

    /**
     * Stays 0 when nothing sets it, so 0 cannot be told apart from an absent value.
     */
    private int code;
    /**
     * Null unless set; check it before calling getUser(), getData() or getTask() on the result.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Two getters share the name getData(): the outer class's returns this DataBeanX, while this
     * class's own getData() returns the inner DataBean of flags.
     */
    public static class DataBeanX {

        /**
         * The three fields are independent; any of them may be null while the others are set.
         */
        private UserBean user;
        private DataBean data;
        private TaskBean task;

        public UserBean getUser() {
            return user;
        }

        public DataBean getData() {
            return data;
        }

        public TaskBean getTask() {
            return task;
        }

        /**
         * Holds its strings as given, with no parsing or checks on URL or text.
         */
        public static class UserBean {

            private String avatar_url;
            private String name;
            private User_dataBean user_data;
            /**
             * Kept as a String, so any date arithmetic needs parsing by the caller.
             */
            private String created_at;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getName() {
                return name;
            }

            public User_dataBean getUser_data() {
                return user_data;
            }

            public String getCreated_at() {
                return created_at;
            }

            /**
             * Nested one level deeper than the task entries, so
             * getUser().getUser_data().getCredits() and a task getter's getCredits() are separate
             * values.
             */
            public static class User_dataBean {

                private int credits;
                /**
                 * A String, not a date type; nothing here parses or checks its format.
                 */
                private String improved_at;

                public int getCredits() {
                    return credits;
                }

                public String getImproved_at() {
                    return improved_at;
                }
            }
        }

        /**
         * Four plain booleans; an absent value reads as false, the same as an explicit false.
         */
        public static class DataBean {

            private boolean credits_portraitSet;
            private boolean credits_bindMobile;
            private boolean credits_bindWx;
            private boolean credits_cases;

            public boolean isCredits_portraitSet() {
                return credits_portraitSet;
            }

            public boolean isCredits_bindMobile() {
                return credits_bindMobile;
            }

            public boolean isCredits_bindWx() {
                return credits_bindWx;
            }

            public boolean isCredits_cases() {
                return credits_cases;
            }
        }

        /**
         * Each of the eleven fields has its own static class, though all share the same three int
         * fields; there is no common supertype, so code treating them alike has to call each
         * getter and handle each type separately.
         */
        public static class TaskBean {

            private Credits_voiceBean credits_voice;
            private Release_topicBean release_topic;
            private Answer_topicBean answer_topic;
            private Release_tweetBean release_tweet;
            private Comment_tweetBean comment_tweet;
            private Support_tweetBean support_tweet;
            private Paid_questionBean paid_question;
            private Ask_doctorBean ask_doctor;
            private Join_recruitmentBean join_recruitment;
            private Gene_forwardBean gene_forward;
            private Service_forwardBean service_forward;

            public Credits_voiceBean getCredits_voice() {
                return credits_voice;
            }

            public Release_topicBean getRelease_topic() {
                return release_topic;
            }

            public Answer_topicBean getAnswer_topic() {
                return answer_topic;
            }

            public Release_tweetBean getRelease_tweet() {
                return release_tweet;
            }

            public Comment_tweetBean getComment_tweet() {
                return comment_tweet;
            }

            public Support_tweetBean getSupport_tweet() {
                return support_tweet;
            }

            public Paid_questionBean getPaid_question() {
                return paid_question;
            }

            public Ask_doctorBean getAsk_doctor() {
                return ask_doctor;
            }

            public Join_recruitmentBean getJoin_recruitment() {
                return join_recruitment;
            }

            public Gene_forwardBean getGene_forward() {
                return gene_forward;
            }

            public Service_forwardBean getService_forward() {
                return service_forward;
            }

            /**
             * Same shape as every other task class: credits, total and limit, each 0 when unset.
             */
            public static class Credits_voiceBean {

                private int credits;
                private int total;
                /**
                 * The class holds no relation between total and limit; checks such as total
                 * reaching limit belong to callers.
                 */
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            /**
             * Fields identical to Credits_voiceBean's; a field added here is not added to the
             * others.
             */
            public static class Release_topicBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            /**
             * Same three ints; the getters return them without bounds checks, so negative values
             * pass through unchanged.
             */
            public static class Answer_topicBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            /**
             * Same three int fields and getters as its sibling task classes.
             */
            public static class Release_tweetBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            /**
             * Same shape; when TaskBean's comment_tweet is null, getComment_tweet() returns null,
             * not a bean of zeros.
             */
            public static class Comment_tweetBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            /**
             * Same three int fields; with no equals or hashCode, two instances compare by
             * identity.
             */
            public static class Support_tweetBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            public static class Paid_questionBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            /**
             * Same three ints as its siblings, each read straight from its field.
             */
            public static class Ask_doctorBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            public static class Join_recruitmentBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            public static class Gene_forwardBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }

            /**
             * Last of the eleven; getService_forward() may return null like every other task
             * getter.
             */
            public static class Service_forwardBean {

                private int credits;
                private int total;
                private int limit;

                public int getCredits() {
                    return credits;
                }

                public int getTotal() {
                    return total;
                }

                public int getLimit() {
                    return limit;
                }
            }
        }
    }
}
