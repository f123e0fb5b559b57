/*
 * Describes one door that can be opened, with its code, Bluetooth name, signal value and an
 * optional image, and exposes it as an ImageItem. getText returns the image's original-image
 * string, not the door name. isEnabled has no condition and returns true for every door.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;

public class OpenDoorListBean implements Serializable,ImageItem {

    private String id;
    private String type;
    private String code;
    private String name;
    private String sort;
    private String controlDoor;
    private String doorId;
    private String signalInt;
    private String bluetoothName;
    private ImageItemBean imageItem;

    /**
     * Returns imageItem's original image, or an empty string when imageItem is null.
     */
    @Override
    public String getText() {
        if(imageItem != null){
            return imageItem.getOriginalImage();
        }
        return "";
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    /**
     * Turns a null doorId into an empty string, so it can be concatenated or compared without a
     * null check.
     */
    public String getDoorIdOrEmpty() {
        if(doorId == null){
            return "";
        }
        return doorId;
    }

    public String getId() {
        return id;
    }

    public ImageItemBean getImageItem() {
        return imageItem;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSignalInt() {
        return signalInt;
    }

    /**
     * True only when controlDoor equals "1"; the StringUtils.isEmpty check runs first and must
     * fail for equals to be reached.
     */
    public boolean isControlDoor() {
        return !StringUtils.isEmpty(controlDoor) && controlDoor.equals("1");
    }

    public boolean isEnabled() {
        return true;
    }
}
