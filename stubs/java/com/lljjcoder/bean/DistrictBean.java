// Stands in for the citypickerview library (com.lljjcoder), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.lljjcoder.bean;

/** A district (区/县) with its administrative code. */
public class DistrictBean {

    private String id;
    private String name;

    public DistrictBean() {
    }

    public DistrictBean(String id, String name) {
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

    @Override
    public String toString() {
        return name;
    }
}
