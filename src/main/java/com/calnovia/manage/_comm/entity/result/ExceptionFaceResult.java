/*
 * Holds a list of exception face beans, and no method here exposes it.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.ExceptionFaceBean;

import java.io.Serializable;
import java.util.List;

public class ExceptionFaceResult implements Serializable {
    private List<ExceptionFaceBean> list;
}
