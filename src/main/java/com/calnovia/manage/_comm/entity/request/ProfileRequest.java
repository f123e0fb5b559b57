/*
 * Wide mutable bag of text fields plus one image File, filled through setters and read back
 * through getters. Not every field has both accessors: some are only set here and some only read,
 * and the three status fields change together through updateStatus. No field is validated,
 * defaulted or copied, so every one starts null and a getter returns exactly the reference last
 * stored.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;

/**
 * Fields of a door-device add or edit request. The screens store device data in these generic
 * fields (see the field notes in each screen); ManageHttpApi picks the server parameter for each.
 */
public class ProfileRequest implements Serializable {

    /**
     * Independent of status: setting one never changes the other.
     */
    private String addType;
    private String address;
    /**
     * bluetoothName, chanNo, isLightBox, openType, signalInt, style and villageId have a getter
     * but no setter in this class.
     */
    private String bluetoothName;
    /**
     * Building, unit and village ids are plain strings; nothing here checks that they belong
     * together.
     */
    private String buildingId;
    private String category;
    private String chanNo;
    /**
     * Separate from deviceCode; the class keeps both and never copies one into the other.
     */
    private String code;
    /**
     * content, description, memo, note and remark are independent free-text fields; writing one
     * leaves the others untouched.
     */
    private String content;
    private String description;
    private String deviceCode;
    private String email;
    /**
     * extra, fax, flag, memo and note have a setter but no getter in this class.
     */
    private String extra;
    private String fax;
    /**
     * A String here, unlike the Boolean flag of FlagRequest, so any text can be stored.
     */
    private String flag;
    private String header;
    /**
     * The only non-text field. As a java.io.File it is Serializable, so the whole object stays
     * serializable.
     */
    private File image;
    private String isLightBox;
    private String kind;
    /**
     * Coordinates are text, so precision and format are whatever the caller passes; no parsing or
     * range check happens here.
     */
    private String latitude;
    private String level;
    private String longitude;
    /**
     * Stored exactly as given; no format check of the address happens here.
     */
    private String macAddress;
    private String memo;
    private String mode;
    private String name;
    private String note;
    private String oldDoorId;
    private String oldDoorType;
    private String openType;
    private String phone;
    /**
     * Looks numeric but is stored as text; nothing rejects an empty or non-numeric value.
     */
    private String quantity;
    private String remark;
    private String serial;
    private String signalInt;
    /**
     * status, statusDetail and statusExtra have getters only; in this class they are written
     * solely by updateStatus.
     */
    private String status;
    private String statusDetail;
    private String statusExtra;
    private String style;
    private String title;
    private String token;
    private String type;
    private String unitId;
    private String version;
    private String villageId;

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getChanNo() {
        return chanNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Returns the same File object that was set; nothing checks whether the file exists on disk.
     */
    public File getImage() {
        return image;
    }

    public void setImage(File image) {
        this.image = image;
    }

    public String getIsLightBox() {
        return isLightBox;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOldDoorId() {
        return oldDoorId;
    }

    public void setOldDoorId(String oldDoorId) {
        this.oldDoorId = oldDoorId;
    }

    public String getOldDoorType() {
        return oldDoorType;
    }

    public void setOldDoorType(String oldDoorType) {
        this.oldDoorType = oldDoorType;
    }

    public String getOpenType() {
        return openType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSignalInt() {
        return signalInt;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public String getStatusExtra() {
        return statusExtra;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVillageId() {
        return villageId;
    }

    /**
     * Sets the install state in one call: status (the add type, "0" = a new device), statusDetail
     * and statusExtra (id and type of the device that is replaced).
     */
    public void updateStatus(String status, String statusDetail, String statusExtra) {
        // All three are overwritten together, so updateStatus("0", null, null) for a new device
        // also clears any earlier replaced-device id and type.
        this.status = status;
        this.statusDetail = statusDetail;
        this.statusExtra = statusExtra;
    }
}
