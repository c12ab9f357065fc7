/*
 * The outer class has no fields; its nested DataBean holds a name and a last message whose only
 * field is a payload string, and both read null until set.
 */
package com.landatec.aidu.bean;

public class RecentChatBean {

    public static class DataBean {

        private String name;
        private LastMessageBean lastMessage;

        public String getName() {
            return name;
        }

        public LastMessageBean getLastMessage() {
            return lastMessage;
        }

        public static class LastMessageBean {

            private String payload;

            public String getPayload() {
                return payload;
            }
        }
    }
}
