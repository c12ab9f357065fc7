/*
 * Holds one selectable service: type, state, price, checked flag and id, which the constructor
 * takes in that order, with id last. Every field except type has a setter, and type has no getter
 * either, so after construction nothing can read or change it.
 */
package com.landatec.aidu.bean;

public class DoctorServiceBean {

    private int type;
    private int state;
    private int id;
    private int price;
    private boolean checked;

    public DoctorServiceBean(int type, int state, int price, boolean checked, int id) {
        this.type = type;
        this.state = state;
        this.price = price;
        this.checked = checked;
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
