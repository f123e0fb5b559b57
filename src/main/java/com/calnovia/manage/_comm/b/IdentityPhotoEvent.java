/*
 * Value holder whose four fields are set once in the constructor and only read after that, since
 * there are no setters.
 */
package com.calnovia.manage._comm.b;

/**
 * An identity card read from photos: the name and ID number, and the local paths of the front
 * and back images.
 */
public class IdentityPhotoEvent {

    private String name;
    private String idNumber;
    private String frontPath;
    private String backPath;

    /**
     * The argument order is name, ID number, front path, back path. All four are Strings, so
     * swapping two still compiles without warning.
     */
    public IdentityPhotoEvent(String name, String idNumber, String frontPath, String backPath) {
        this.name = name;
        this.idNumber = idNumber;
        this.frontPath = frontPath;
        this.backPath = backPath;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getFrontPath() {
        return frontPath;
    }

    public String getBackPath() {
        return backPath;
    }
}
