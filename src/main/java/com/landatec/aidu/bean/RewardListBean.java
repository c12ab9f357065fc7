/*
 * Holds a result code and a list of reward options, each carrying a string price and a checked
 * flag that callers can toggle with setChecked. The nested RewardBean is a separate type from the
 * top-level RewardBean, which has an int price and a pay type instead of a checked flag.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RewardListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RewardBean> reward;

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class RewardBean {

            private boolean checked;
            private String price;

            public boolean isChecked() {
                return checked;
            }

            public String getPrice() {
                return price;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
