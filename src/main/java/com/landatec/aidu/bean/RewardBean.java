/*
 * Holds an integer price and a pay type string, set by the constructor and read only through
 * getters afterwards.
 */
package com.landatec.aidu.bean;

public class RewardBean {

    private int price;
    private String payType;

    public RewardBean(int price, String payType) {
        this.price = price;
        this.payType = payType;
    }

    public int getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }
}
