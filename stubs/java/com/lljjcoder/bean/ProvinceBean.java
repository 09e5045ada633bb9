// Stands in for the citypickerview library (com.lljjcoder), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.lljjcoder.bean;

import java.util.ArrayList;

/** A province (or municipality / region) with its administrative code and its cities. */
public class ProvinceBean {

    private String id;
    private String name;
    private ArrayList<CityBean> cityList = new ArrayList<>();

    public ProvinceBean() {
    }

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
