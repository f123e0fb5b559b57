/*
 * Plain mutable holder of four text fields for one request. Each field is null until its setter is
 * called, and getters return exactly what was stored, with no checks or defaults.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a repair-worker add request (ManageHttpApi addRepairPerson).
 */
public class GroupRequest implements Serializable {

    private String alias;
    private String groupName;
    private String note;
    /**
     * Held as text; no numeric parsing or range check happens here.
     */
    private String sortKey;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
