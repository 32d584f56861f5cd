/*
 * Holds a latitude, a longitude and an address text as nullable fields. With no declared
 * constructor only the default one exists, so callers fill the object through the three setters.
 */
package com.x16.coe.fsc.vo;

/**
 * 地图位置
 *
 */
public class FscMapVO {

	private Double latitude;
	private Double longitude;
	private String locationAddress;

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getLocationAddress() {
		return locationAddress;
	}

	public void setLocationAddress(String locationAddress) {
		this.locationAddress = locationAddress;
	}

}
