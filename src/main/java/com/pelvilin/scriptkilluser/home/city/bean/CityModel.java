package com.pelvilin.scriptkilluser.home.city.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province or city of the area tree: city is its name, ccode its code, childList its cities.
 */
public class CityModel {
    private String city;
    private String ccode;
    private String pinyin;
    private List<CityModel> childList;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public List<CityModel> getChildList() {
        return childList == null ? new ArrayList<>() : childList;
    }
}
