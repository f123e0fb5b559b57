/*
 * Pairs a MessageBean list with a string count that is parsed on read.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.MessageBean;

import java.io.Serializable;
import java.util.List;

public class MessageResult implements Serializable {
    private List<MessageBean> list;
    private String num;

    public List<MessageBean> getList() {
        return list;
    }

    /**
     * Null gives 0 and "5" gives 5; an empty or non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getNum() {
        return num != null ? Integer.parseInt(num) : 0;
    }
}
