/*
 * Holds one activity record as plain mutable fields: name, cover image, description, four dates
 * (modified, deadline, start and end), an actNum and an applyStatus, each with a getter and setter
 * that do no checking. Nothing here relates the dates to one another, so a start after the end, or
 * a deadline after the start, is stored as given.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 活动
 *
 */
public class FscActivityVO {

	private Long id;
	private String actName;
	private String coverImg;
	private Date modifiedDate;
	private Date deadline;
	private Date startTime;
	private Date endTime;
	private String desc;
	private Integer actNum;
	private Integer applyStatus;

	public FscActivityVO() {
	}

	/**
	 * Sets only id; every other field stays null.
	 */
	public FscActivityVO(Long id) {
		this.id = id;
	}

	/**
	 * Arguments follow field order; deadline, startTime and endTime are adjacent Dates, so passing
	 * two of them swapped still compiles.
	 */
	public FscActivityVO(Long id, String actName, String coverImg, Date modifiedDate, Date deadline, Date startTime, Date endTime, String desc, Integer actNum, Integer applyStatus) {
		this.id = id;
		this.actName = actName;
		this.coverImg = coverImg;
		this.modifiedDate = modifiedDate;
		this.deadline = deadline;
		this.startTime = startTime;
		this.endTime = endTime;
		this.desc = desc;
		this.actNum = actNum;
		this.applyStatus = applyStatus;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Date getDeadline() {
		return deadline;
	}

	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}

	public Date getStartTime() {
		return startTime;
	}

	/**
	 * Keeps the caller's Date object, not a copy, so mutating it later changes this record.
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Integer getActNum() {
		return actNum;
	}

	public void setActNum(Integer actNum) {
		this.actNum = actNum;
	}

	public Integer getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(Integer applyStatus) {
		this.applyStatus = applyStatus;
	}

}
