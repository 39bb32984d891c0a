/*
 * A plain mutable holder for one area node, or for the saved city. The getters pass the fields
 * through, except pinyin and childList. Those two turn null into an empty string and a new empty
 * list, so callers can sort and iterate without null checks. Neither of the two has a setter in
 * this class.
 */
package com.pelvilin.scriptkilluser.home.city.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province or city of the area tree: city is its name, ccode its code, childList its cities.
 * Saved as the selected or located city, it also carries the province, region and position.
 */
public class CityModel {
    private String city;
    private String ccode;
    private String pinyin;
    private List<CityModel> childList;
    private String pcode;
    private String province;
    private String region;
    private String rcode;
    private String adcode;
    private String address;
    private String longitude;
    private String latitude;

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
        // A null pinyin reads as "", which GaoDeCityIIndexBarDataHelper.getTag trims to nothing
        // and tags as '#'.
        return pinyin == null ? "" : pinyin;
    }

    public List<CityModel> getChildList() {
        // When childList is null, each call returns a new empty list, so items added to that
        // returned list are not kept in this object.
        return childList == null ? new ArrayList<>() : childList;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
