/*
 * Describes a paged list of groups: a code, then a wrapper with the data list and last_page. Each
 * item holds a group's id, name, face URL, introduction, member count and two flags. Every item
 * field has a setter, so an item can be built or edited in place.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RecommendGroupBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            /**
             * isJoined and checked both start false and are not linked; setting one leaves the
             * other as it was.
             */
            private boolean isJoined;
            /**
             * Stored as given; nothing in this class recounts it when isJoined changes.
             */
            private int memberNum;
            /**
             * groupId is a string, while the other beans here use int ids.
             */
            private String groupId;
            private String name;
            private String faceUrl;
            private String introduction;
            private boolean checked;

            public boolean isIsJoined() {
                return isJoined;
            }

            public void setIsJoined(boolean isJoined) {
                this.isJoined = isJoined;
            }

            public int getMemberNum() {
                return memberNum;
            }

            public void setMemberNum(int memberNum) {
                this.memberNum = memberNum;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
