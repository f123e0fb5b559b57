/*
 * Carries a token id plus two int version numbers, h5Version and dataH5Version, which default to 0
 * when unassigned.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class H5TokenResult implements Serializable{
    private String tokenId;
    private int h5Version;
    private int dataH5Version;

    public int getDataH5Version() {
        return dataH5Version;
    }

    public int getH5Version() {
        return h5Version;
    }

    public String getTokenId() {
        return tokenId;
    }
}
