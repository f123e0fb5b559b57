/*
 * Mutable holder of a keyword, a sort key and paging values, all as text with plain getters and
 * setters and no validation.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a rented-house update (ManageHttpApi updateHouse).
 */
public class PageRequest implements Serializable {

    private String keyword;
    private String orderBy;
    /**
     * Index and size are Strings, so "1" or "20" is stored as given; any parsing or bounds check
     * is left to the caller.
     */
    private String pageIndex;
    private String pageSize;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
