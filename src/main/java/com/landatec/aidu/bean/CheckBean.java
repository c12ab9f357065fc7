/*
 * Holds one measurement entry for a body position: the constructor sets the name, position, check
 * type and unit, and the two sizes are filled later through setters. It implements Serializable so
 * an entry can be written out with Java serialization.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class CheckBean implements Serializable {

    private String position_name;
    /**
     * first_size and second_size are Strings and stay null until their setters run, so callers
     * reading them early must handle null.
     */
    private String first_size;
    private String second_size;
    private String unit_name;
    private int checkType;
    private String poisition;

    public CheckBean(String position_name, String poisition, int checkType, String unit_name) {
        this.position_name = position_name;
        this.poisition = poisition;
        this.checkType = checkType;
        this.unit_name = unit_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getFirst_size() {
        return first_size;
    }

    public void setFirst_size(String first_size) {
        this.first_size = first_size;
    }

    public String getSecond_size() {
        return second_size;
    }

    public void setSecond_size(String second_size) {
        this.second_size = second_size;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public String getPoisition() {
        return poisition;
    }
}
