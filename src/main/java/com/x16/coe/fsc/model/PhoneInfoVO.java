/*
 * A plain holder for phone and app details: device and subscriber ids, model, brand, number, app
 * version and OS version.
 */
package com.x16.coe.fsc.model;

/**
 * 手机信息
 *
 */
public class PhoneInfoVO {

	/**
	 * Every field starts null and changes only through its setter; the class derives or checks
	 * nothing.
	 */
	private String deviceId;
	private String subscriberId;
	private String model;
	private String brand;
	private String number;
	private String appVersion;
	private String osVersion;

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

}
