/*
 * Mutable Serializable bean that callers fill through setters and that is read back through
 * getters. Any field may stay null. The text fields hold address parts and coordinates as strings.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;

/**
 * Fields of a door-face (bolt) add or bind request. The server parameter each field goes to
 * is chosen in ManageHttpApi (addDoorFace, bindDoor); the two images are sent as files.
 */
public class AddressRequest implements Serializable {

    /**
     * No field is validated. Nothing here checks that a coordinate is numeric or that a file
     * exists.
     */
    private String building;
    private String city;
    private String community;
    /**
     * coverImage and photo are File objects, which are Serializable, so the whole request can be
     * passed in an Intent extra.
     */
    private File coverImage;
    private String district;
    /**
     * latitude and longitude are kept as strings, in whatever format the caller gives.
     */
    private String latitude;
    private String longitude;
    private File photo;
    private String province;
    private String street;

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public File getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(File coverImage) {
        this.coverImage = coverImage;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public File getPhoto() {
        return photo;
    }

    public void setPhoto(File photo) {
        this.photo = photo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
