/*
 * Serializable holder for a response's code, desc and typed result.
 */
package com.calnovia.manage._comm.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    String code;
    String desc;
    T result;
    Class<T> type = (Class<T>) BaseResponse.class;

    public String getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSuccess() {
        // Success means the code is exactly the string "200"; a null code throws
        // NullPointerException.
        if (code.equals("200"))
            return true;
        return false;
    }
}
