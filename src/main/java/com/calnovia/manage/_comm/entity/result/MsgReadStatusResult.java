/*
 * Carries three int read-status values, gjIsRead, gzIsRead and hcIsRead, each 0 until assigned and
 * read through its own getter.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class MsgReadStatusResult implements Serializable {
    private int gjIsRead;
    private int gzIsRead;
    private int hcIsRead;

    public int getGjIsRead() {
        return gjIsRead;
    }

    public int getGzIsRead() {
        return gzIsRead;
    }

    public int getHcIsRead() {
        return hcIsRead;
    }
}
