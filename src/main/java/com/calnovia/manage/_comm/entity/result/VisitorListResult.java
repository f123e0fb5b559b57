/*
 * Holds a list of NewVisitorInfoResult.NewVisitorBean items, reusing that nested type instead of a
 * bean of its own.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class VisitorListResult implements Serializable {

    private List<NewVisitorInfoResult.NewVisitorBean> list;

    public List<NewVisitorInfoResult.NewVisitorBean> getList() {
        return list;
    }
}
