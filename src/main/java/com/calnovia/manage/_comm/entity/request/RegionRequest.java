/*
 * Mutable holder of an address split into eight text parts, from country down to street and zip
 * code, each with a getter and setter. All parts start null and are independent: setting one never
 * fills or checks another, so a partial address is allowed.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a house add request (ManageHttpApi addHouse).
 */
public class RegionRequest implements Serializable {

    private String city;
    private String country;
    private String district;
    private String province;
    /**
     * Separate from province, city, district and town; nothing here derives it from them.
     */
    private String region;
    private String street;
    private String town;
    /**
     * Held as text rather than a number, so leading zeros are kept as given.
     */
    private String zipCode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
