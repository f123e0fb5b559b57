/*
 * Generic page holder: a list of T plus an int total, which reads 0 until assigned.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class PageResult<T> implements Serializable {
    int total;
    List<T> list;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
