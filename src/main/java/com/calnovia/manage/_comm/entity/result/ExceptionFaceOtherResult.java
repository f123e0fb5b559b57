/*
 * Wraps a list of exception face other beans; getList returns them without copying, so every
 * caller shares the same list contents.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.ExceptionFaceOtherBean;

import java.io.Serializable;
import java.util.List;

public class ExceptionFaceOtherResult implements Serializable {

    private List<ExceptionFaceOtherBean> list;

    public List<ExceptionFaceOtherBean> getList() {
        return list;
    }
}
