/*
 * Holds a question and one page of its answers behind a code. getData() gives a DataBeanX with
 * question and answers. answers pairs the answer list with pages, a page count that is named
 * differently from the last_page used by the list beans in this package. Every field is read-only
 * and stays at its Java default when unfilled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class QuestionDetailBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private AnswersBean answers;
        private QuestionBean question;

        public AnswersBean getAnswers() {
            return answers;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public static class AnswersBean {

            private List<DataBean> data;
            private int pages;

            public List<DataBean> getData() {
                return data;
            }

            public int getPages() {
                return pages;
            }

            public static class DataBean {

                /**
                 * The answer's UserBean is a different class from QuestionBean.UserBean. It adds a
                 * doctor with a hospital string and has no id, so an object of one type cannot be
                 * used as the other.
                 */
                private UserBean user;
                private String content;
                /**
                 * duration is an int kept beside the voice string. The units and format of both
                 * are not defined here.
                 */
                private int duration;
                private String voice;
                private int id;
                private boolean reward;
                /**
                 * user_id gives the answerer's id outside the user object, because this UserBean
                 * has no id field.
                 */
                private int user_id;
                /**
                 * adopted_at is a string that stays null when unfilled, and no date parsing
                 * happens here.
                 */
                private String adopted_at;

                public UserBean getUser() {
                    return user;
                }

                public String getContent() {
                    return content;
                }

                public int getDuration() {
                    return duration;
                }

                public String getVoice() {
                    return voice;
                }

                public int getId() {
                    return id;
                }

                public boolean isReward() {
                    return reward;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getAdopted_at() {
                    return adopted_at;
                }

                public static class UserBean {

                    private String avatar_url;
                    private String name;
                    private DoctorBean doctor;

                    public String getAvatar_url() {
                        return avatar_url;
                    }

                    public String getName() {
                        return name;
                    }

                    public DoctorBean getDoctor() {
                        return doctor;
                    }

                    public static class DoctorBean {

                        private String hospital;

                        public String getHospital() {
                            return hospital;
                        }
                    }
                }
            }
        }

        public static class QuestionBean {

            private List<String> images;
            private String description;
            private int id;
            /**
             * price is an int, while deadline and adopt_deadline are strings. None of them is
             * converted or checked in this class.
             */
            private int price;
            private String deadline;
            private String adopt_deadline;
            private boolean can_adopt;
            private UserBean user;
            /**
             * The field is named isAnswered, and the boolean getter pattern turns that into
             * isIsAnswered. Callers must use that doubled name.
             */
            private boolean isAnswered;

            public List<String> getImages() {
                return images;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getPrice() {
                return price;
            }

            public String getDeadline() {
                return deadline;
            }

            public String getAdopt_deadline() {
                return adopt_deadline;
            }

            public boolean isCan_adopt() {
                return can_adopt;
            }

            public UserBean getUser() {
                return user;
            }

            public boolean isIsAnswered() {
                return isAnswered;
            }

            public static class UserBean {

                private String avatar_url;
                private String name;
                private int id;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
