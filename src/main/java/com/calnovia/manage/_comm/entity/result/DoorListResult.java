/*
 * Wraps a list of door entries, each holding an id, door type, name and isHave string; neither
 * class has accessors.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class DoorListResult implements Serializable {

    private List<ListBean> list;

    public static class ListBean implements Serializable{
        private String id;
        private String doorType;
        private String name;
        private String isHave;

    }
}
