/*
 * Chat history response: DataBean holds a list of messages and a long timestamp, and each message
 * keeps payload, bizType and fromAccount as Strings.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CountChatHistory {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MessagesBean> messages;
        /**
         * A long rather than an int, so values beyond the 32-bit range fit.
         */
        private long timestamp;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public static class MessagesBean {

            /**
             * payload is kept as a raw String; this class does not parse any structure inside it.
             */
            private String payload;
            private String bizType;
            private String fromAccount;

            public String getPayload() {
                return payload;
            }

            public String getBizType() {
                return bizType;
            }

            public String getFromAccount() {
                return fromAccount;
            }
        }
    }
}
