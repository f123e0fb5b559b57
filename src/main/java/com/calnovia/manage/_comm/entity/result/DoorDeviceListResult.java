/*
 * Lists door devices. Each one is a static nested bean of string fields for identity, location,
 * timing, Bluetooth, signal and open settings, plus one int online status. Most fields are read
 * through getters, doorType alone also has a setter, and online can be read raw or as a boolean.
 * toString builds a multi-line text dump of the bean's fields.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class DoorDeviceListResult implements Serializable {
    private List<DoorDeviceBean> list;

    public List<DoorDeviceBean> getList() {
        return list;
    }

    /**
     * Static nested, so a bean can be built and serialized without an outer DoorDeviceListResult.
     * timeStrs, orgIndexCode, updateTime, villageName, startTime, endTime, sysUserId, status,
     * slType and slTime have no getter, so toString is the only method here that reads them.
     */
    public static class DoorDeviceBean implements Serializable {

        private String image;
        private String code;
        private String addTime;
        private String serial;
        private String address;
        private String name;
        private String doorType;
        private String chanNo;
        private String style;
        private String id;
        /**
         * An int, unlike the string fields around it; isOnline treats only the value 1 as online,
         * so 0, 2 or -1 all read as offline.
         */
        private int online;
        private String timeStrs;
        private String sysUserName;
        private String orgIndexCode;
        private String equipCode;
        private String updateTime;
        private String villageName;
        private String buildingId;
        private String buildingName;
        private String unitId;
        private String unitName;
        private String type;
        private String startTime;
        private String endTime;
        private String sysUserId;
        private String villageId;
        private String bluetoothName;
        private String status;
        private String isLightBox;
        private String latitude;
        private String longitude;
        private String macAddress;
        private String signalInt;
        private String slType;
        private String slTime;
        private String openType;
        private String delaytime;

        public String getVillageId() {
            return villageId;
        }

        /**
         * online is a primitive and cannot be null: a bean whose online was never assigned holds 0
         * and reports false here.
         */
        public boolean isOnline() {
            return 1 == online;
        }

        public String getAddTime() {
            return addTime;
        }

        /**
         * The only setter in the bean, letting a caller change a device's door type after the bean
         * is filled; no other field has a setter.
         */
        public void setDoorType(String doorType) {
            this.doorType = doorType;
        }

        public String getAddress() {
            return address;
        }

        public String getBluetoothName() {
            return bluetoothName;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getChanNo() {
            return chanNo;
        }

        public String getCode() {
            return code;
        }

        public String getDelaytime() {
            return delaytime;
        }

        public String getDoorType() {
            return doorType;
        }

        public String getEquipCode() {
            return equipCode;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIsLightBox() {
            return isLightBox;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the raw status for callers that need to tell apart the values other than the 1
         * that isOnline tests for.
         */
        public int getOnline() {
            return online;
        }

        public String getOpenType() {
            return openType;
        }

        public String getSerial() {
            return serial;
        }

        /**
         * Every value follows an opening quote and ends with a newline character instead of a
         * closing quote, so each field takes its own line. delaytime is printed under the label
         * delayTime, macAddress is not printed, and online shows inside quotes like the strings.
         * For example, with image null and code "A1" the output starts with the line
         * DoorDeviceBean{image='null, then the line , code='A1, and it ends with a line holding
         * only the closing brace.
         */
        @Override
        public String toString() {
            return "DoorDeviceBean{" +
                    "image='" + image + '\n' +
                    ", code='" + code + '\n' +
                    ", addTime='" + addTime + '\n' +
                    ", serial='" + serial + '\n' +
                    ", name='" + name + '\n' +
                    ", doorType='" + doorType + '\n' +
                    ", chanNo='" + chanNo + '\n' +
                    ", style='" + style + '\n' +
                    ", id='" + id + '\n' +
                    ", online='" + online + '\n' +
                    ", timeStrs='" + timeStrs + '\n' +
                    ", sysUserName='" + sysUserName + '\n' +
                    ", orgIndexCode='" + orgIndexCode + '\n' +
                    ", equipCode='" + equipCode + '\n' +
                    ", updateTime='" + updateTime + '\n' +
                    ", villageName='" + villageName + '\n' +
                    ", buildingId='" + buildingId + '\n' +
                    ", buildingName='" + buildingName + '\n' +
                    ", unitId='" + unitId + '\n' +
                    ", unitName='" + unitName + '\n' +
                    ", type='" + type + '\n' +
                    ", startTime='" + startTime + '\n' +
                    ", endTime='" + endTime + '\n' +
                    ", sysUserId='" + sysUserId + '\n' +
                    ", villageId='" + villageId + '\n' +
                    ", bluetoothName='" + bluetoothName + '\n' +
                    ", status='" + status + '\n' +
                    ", isLightBox='" + isLightBox + '\n' +
                    ", delayTime='" + delaytime + '\n' +
                    ", openType='" + openType + '\n' +
                    ", signalInt='" + signalInt + '\n' +
                    ", slType='" + slType + '\n' +
                    ", slTime='" + slTime + '\n' +
                    ", longitude='" + longitude + '\n' +
                    ", latitude='" + latitude + '\n' +
                    ", address='" + address + '\n' +
                    '}';
        }

        public String getSignalInt() {
            return signalInt;
        }

        public String getStyle() {
            return style;
        }

        public String getSysUserName() {
            return sysUserName;
        }

        public String getType() {
            return type;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
