/*
 * Carries one flat record of personal and diagnosis details plus a name, description and image
 * list, all read through getters. It implements Serializable, so a whole instance can be passed on
 * as one serialized value. With no setters, its fields keep whatever values were written into them
 * when the object was filled.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class ExtrasBean implements Serializable {

    private int id;
    /**
     * Several flags are ints rather than booleans (gender, family_history, is_treated, clinical);
     * each reads 0 when unset, so 0 cannot tell a real value from a missing one.
     */
    private int gender;
    private String birth;
    private String weight;
    /**
     * Fields come in plain and _name-suffixed forms (cancer and cancer_name, cancer_type and
     * cancer_type_name, city and city_name, province and province_name); each is stored on its own
     * and nothing here keeps a pair in step.
     */
    private String cancer_name;
    private String cancer_type_name;
    private String confirmed_at;
    private int family_history;
    private String feeling_name;
    private String body_feeling;
    private String cancer;
    private String cancer_type;
    private int is_treated;
    private int clinical;
    private String city_name;
    private String province_name;
    private String city;
    private String province;
    private String name;
    private String description;
    private List<String> images;

    public int getId() {
        return id;
    }

    public int getGender() {
        return gender;
    }

    public String getBirth() {
        return birth;
    }

    public String getWeight() {
        return weight;
    }

    public String getCancer_name() {
        return cancer_name;
    }

    public String getCancer_type_name() {
        return cancer_type_name;
    }

    public String getConfirmed_at() {
        return confirmed_at;
    }

    public int getFamily_history() {
        return family_history;
    }

    public String getFeeling_name() {
        return feeling_name;
    }

    public String getBody_feeling() {
        return body_feeling;
    }

    public String getCancer() {
        return cancer;
    }

    public String getCancer_type() {
        return cancer_type;
    }

    public int getIs_treated() {
        return is_treated;
    }

    public int getClinical() {
        return clinical;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }
}
