/*
 * Carries one error report as a mutable bean whose fields are all boxed or reference types, so
 * each starts as null. There are three constructors: one with no arguments, one with id alone, and
 * one with all eleven fields in declaration order. None of them validates or derives anything.
 * Accessors read and write the fields directly, so the object keeps no invariants between them.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 错误的记录, 上传后删除
 *
 */
public class FscErrorRecorderVO {

	private Long id;
	private Long userId;
	private String deviceId;
	private String subscriberId;
	private String model;
	private String brand;
	private String number;
	private String appVersion;
	private String osVersion;
	private String errorMsg;
	private Date createdDate;

	public FscErrorRecorderVO() {
	}

	public FscErrorRecorderVO(Long id) {
		this.id = id;
	}

	/**
	 * Nine of the eleven parameters, from deviceId through errorMsg, are String. Passing them in
	 * the wrong order compiles without warning, so the order must match the field declarations
	 * above.
	 */
	public FscErrorRecorderVO(Long id, Long userId, String deviceId, String subscriberId, String model, String brand, String number, String appVersion, String osVersion, String errorMsg, Date createdDate) {
		this.id = id;
		this.userId = userId;
		this.deviceId = deviceId;
		this.subscriberId = subscriberId;
		this.model = model;
		this.brand = brand;
		this.number = number;
		this.appVersion = appVersion;
		this.osVersion = osVersion;
		this.errorMsg = errorMsg;
		this.createdDate = createdDate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getSubscriberId() {
		return subscriberId;
	}

	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * The Date is stored by reference, not copied, so changing the passed object later also
	 * changes what getCreatedDate returns.
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

}
