/*
 * Part of the app's TUIKit module (com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean):
 * the JSON payload of a custom chat message, read with Gson. "type" tells the card: "2" a shared
 * link (applicationShare), "3" a notice with a link (inform), "4" an auto-reply with questions to
 * pick (msg), "5" a reminder.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.util.List;

public class CustomMessageBean {
    private String type;
    private ApplicationShareBean applicationShare;
    private InformBean inform;
    private MsgBean msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ApplicationShareBean getApplicationShare() {
        return applicationShare;
    }

    public void setApplicationShare(ApplicationShareBean applicationShare) {
        this.applicationShare = applicationShare;
    }

    public InformBean getInform() {
        return inform;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class ApplicationShareBean {
        public String url;
        private String title;
        private String summary;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }

    public static class InformBean {
        private String title;
        private String summary;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getLink() {
            return link;
        }
    }

    public static class MsgBean {
        private MsgContentBean msg;

        public MsgContentBean getMsg() {
            return msg;
        }
    }

    public static class MsgContentBean {
        private String title;
        private List<QuestionBean> questions;

        public String getTitle() {
            return title;
        }

        public List<QuestionBean> getQuestions() {
            return questions;
        }
    }

    public static class QuestionBean {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
