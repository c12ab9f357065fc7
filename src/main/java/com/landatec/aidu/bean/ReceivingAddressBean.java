/*
 * Holds one address entry: an int id plus name, mobile and address strings, built only through the
 * four-argument constructor and Serializable for Java serialization.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class ReceivingAddressBean implements Serializable {

    private String name;
    private String mobile;
    private String address;
    /**
     * id has no setter, so it stays as given to the constructor while the three strings can be
     * changed.
     */
    private int id;

    public ReceivingAddressBean(int id, String name, String mobile, String address) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }
}
