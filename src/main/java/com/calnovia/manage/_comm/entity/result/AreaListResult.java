/*
 * Holds a package-private name-code list with no accessor, so it can be reached without reflection
 * only from the same package.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;

import java.io.Serializable;
import java.util.List;

public class AreaListResult implements Serializable {

    List<CommNameCodeBean> list;
}
