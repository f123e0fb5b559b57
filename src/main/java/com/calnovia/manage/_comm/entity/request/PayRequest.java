package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a payment update (ManageHttpApi updatePay).
 */
public class PayRequest implements Serializable {

    private String id;
    private String payType;
    private String price;
    private String status;

    public String getId() {
        return id;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
