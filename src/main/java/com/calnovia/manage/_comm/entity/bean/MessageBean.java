/*
 * Holds one pushed message with its title, content, type, add time and read flag. setIsRead is the
 * only setter, so a caller can mark a message read locally by storing "1", which isRead then
 * reports as true.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {

    private String title;
    private String isRead;
    private String clickType;
    private String content;
    private String pushType;
    private String villageId;
    private String pushContent;
    private String id;
    private String villageType;
    private String addTime;
    private String doorType;
    private String clickContent;
    private String type;

    public String getAddTime() {
        return addTime;
    }

    public void setIsRead(String isRead){
        this.isRead = isRead;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * True only for exactly "1". Null is checked first, so an unset flag reads as unread.
     */
    public boolean isRead() {
        return isRead != null && isRead.equals("1");
    }
}
