/*
 * Holds a response describing one group: its members list, face URL, name, member count,
 * introduction, joined flag, group id and share URL. Each MembersBean carries only a face URL.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class GroupInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MembersBean> members;
        private String faceUrl;
        private String name;
        /**
         * memberNum is a String stored apart from members, so it need not equal members.size(); a
         * list of 5 faces can sit beside a count of "120".
         */
        private String memberNum;
        private String introduction;
        /**
         * Reads false when the payload omits it, the same as a reported false.
         */
        private boolean joined;
        private String groupId;
        private String share_url;

        public List<MembersBean> getMembers() {
            return members;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getName() {
            return name;
        }

        public String getMemberNum() {
            return memberNum;
        }

        public String getIntroduction() {
            return introduction;
        }

        public boolean isJoined() {
            return joined;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getShare_url() {
            return share_url;
        }

        public static class MembersBean {

            private String faceUrl;

            public String getFaceUrl() {
                return faceUrl;
            }
        }
    }
}
