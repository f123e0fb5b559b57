package com.calnovia.manage._comm.listener;

import com.calnovia.manage._comm.entity.bean.RoomBean;

/**
 * Reports the room picked in the village/building/unit/room dialog.
 */
public interface OnRoomSelectListener {

    /**
     * @param unitId the id of the unit the room belongs to
     * @param room   the picked room
     */
    void onRoomSelected(String unitId, RoomBean room);
}
