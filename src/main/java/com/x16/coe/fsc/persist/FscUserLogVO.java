/*
 * Value object for one user log record. It holds the user id and name, device details such as
 * device id, subscriber id, model, brand, app version and OS version, plus log status and data
 * status codes. All fields are boxed types or strings, so any of them may be null.
 */
package com.x16.coe.fsc.persist;

public class FscUserLogVO extends FscVO {

    /**
     * Holds both a numeric id and a separate uuid string; neither one is generated here.
     */
    private Long id;

    private String uuid;

    private Long userId;

    private String deviceId;

    private String subscriberId;

    private String model;

    private String brand;

    private String appVersion;

    private String osVersion;

    /**
     * logStatus and dataStatus are integer codes whose meanings are not defined in this class.
     */
    private Integer logStatus;

    private String userName;

    private Integer dataStatus;

    /**
     * Setters store the given value unchanged, with no validation or trimming.
     */
    public void setId(Long value) {
        this.id = value;
    }

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUserId(Long value) {
        this.userId = value;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setSubscriberId(String value) {
        this.subscriberId = value;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setModel(String value) {
        this.model = value;
    }

    public String getModel() {
        return model;
    }

    public void setBrand(String value) {
        this.brand = value;
    }

    public String getBrand() {
        return brand;
    }

    public void setAppVersion(String value) {
        this.appVersion = value;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setOsVersion(String value) {
        this.osVersion = value;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setLogStatus(Integer value) {
        this.logStatus = value;
    }

    public Integer getLogStatus() {
        return logStatus;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(Integer dataStatus) {
        this.dataStatus = dataStatus;
    }
}
