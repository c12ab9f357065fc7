/*
 * Declares only empty nested types, so instances carry no data or behavior.
 */
package com.landatec.aidu.bean;

public class RewardOrder {

    public static class DataBean {

        public static class RewardBean {
        }
    }
}
