/*
 * Bundles police statistics: several counts kept as strings, plus a list of CommNameCodeBean
 * entries. The counts stay text, so callers must parse them before any arithmetic.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;

import java.io.Serializable;
import java.util.List;

public class PoliceStatisResult implements Serializable {

    /**
     * The counts arrive as String, not int, so a missing one stays null rather than 0.
     */
    String userCount, aActiveTotal, aCount, bActiveTotal, bCount, threeNot;
    List<CommNameCodeBean> list;

    public List<CommNameCodeBean> getList() {
        return list;
    }

    public String getUserCount() {
        return userCount;
    }

    public String getAActiveTotal() {
        return aActiveTotal;
    }

    public String getACount() {
        return aCount;
    }

    public String getBActiveTotal() {
        return bActiveTotal;
    }

    public String getBCount() {
        return bCount;
    }
}
