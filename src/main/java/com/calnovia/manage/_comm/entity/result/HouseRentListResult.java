/*
 * Holds wait, overdue and finish counts with a house rent list, and none of them has a getter.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.HouseRentBean;

import java.io.Serializable;
import java.util.List;

public class HouseRentListResult implements Serializable {

    private int waitNum;
    private int overdueNum;
    private int finishNum;
    private List<HouseRentBean> list;
}
