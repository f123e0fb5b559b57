/*
 * Holds a name, mobile, face image path, open-log id and add time in package-visible fields, each
 * also returned by a getter; nothing in the class assigns them.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class ExceptionFaceOtherBean implements Serializable {

    String name;
    String addTime;
    String facePath;
    String openLogId;
    String mobile;

    public String getAddTime() {
        return addTime;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOpenLogId() {
        return openLogId;
    }
}
