/*
 * Holds one advertisement record as plain fields: an image path, a position and weight, province,
 * city and district ids, a data status and a modified date, all reached through getters and
 * setters with no checks. Every field is a boxed type, so each is null until set, and code that
 * unboxes one must handle null.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 广告
 *
 */
public class FscADVO {

	private Long aiId;
	private Long id;
	private Integer position;
	private String adImgPath;
	private Integer weight;
	private Long provinceId;
	private Long cityId;
	private Long districtId;
	private Integer dataStatus;
	private Date modifiedDate;

	public FscADVO() {
	}

	/**
	 * Sets only aiId; every other field stays null.
	 */
	public FscADVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Takes every field in declaration order and stores each value as given, with no null or range
	 * checks.
	 */
	public FscADVO(Long aiId, Long id, Integer position, String adImgPath, Integer weight, Long provinceId, Long cityId, Long districtId, Integer dataStatus, Date modifiedDate) {
		this.aiId = aiId;
		this.id = id;
		this.position = position;
		this.adImgPath = adImgPath;
		this.weight = weight;
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.districtId = districtId;
		this.dataStatus = dataStatus;
		this.modifiedDate = modifiedDate;
	}

	public Long getAiId() {
		return aiId;
	}

	public void setAiId(Long aiId) {
		this.aiId = aiId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getAdImgPath() {
		return adImgPath;
	}

	public void setAdImgPath(String adImgPath) {
		this.adImgPath = adImgPath;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that Date show up here;
	 * getModifiedDate returns the same object.
	 */
	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

}
