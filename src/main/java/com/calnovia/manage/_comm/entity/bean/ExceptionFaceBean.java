/*
 * Declares four private string fields with no accessors; nothing in the class reads or sets them.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class ExceptionFaceBean implements Serializable {

    private String strangeId;
    private String num;
    private String faceUrl;
    private String userId;
}
