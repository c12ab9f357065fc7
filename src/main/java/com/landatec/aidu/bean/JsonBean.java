/*
 * Pairs a name with a list of CityBean. Each CityBean names a city and holds an ArrayList of
 * AreaBean child entries. Only setters write these fields.
 */
package com.landatec.aidu.bean;

import java.util.ArrayList;
import java.util.List;

public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns the name field as the text shown for this entry.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private ArrayList<AreaBean.DataBean.CitiesBean.ChildBean> area;

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(ArrayList<AreaBean.DataBean.CitiesBean.ChildBean> area) {
            this.area = area;
        }
    }
}
