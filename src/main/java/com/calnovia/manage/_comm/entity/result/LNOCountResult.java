/*
 * Combines three int totals with a detail list of LNOItem entries, each pairing a name with an int
 * count; every value is read through a getter and ints stay 0 until assigned.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class LNOCountResult implements Serializable {

    private List<LNOItem> detail;

    private int longNoOpenNum;

    private int userTotal;

    private int whiteNum;

    public List<LNOItem> getDetail() {
        return detail;
    }

    public int getLongNoOpenNum() {
        return longNoOpenNum;
    }

    public int getUserTotal() {
        return userTotal;
    }

    public int getWhiteNum() {
        return whiteNum;
    }

    /**
     * Non-static inner class, so building one with new needs an enclosing instance.
     */
    public class LNOItem implements Serializable {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
