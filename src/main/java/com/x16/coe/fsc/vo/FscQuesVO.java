/*
 * Holds one question as a mutable bean of eight nullable fields. It declares no constructor, so
 * only the implicit no-argument one exists and every value arrives through a setter.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 问答的问题
 *
 */
public class FscQuesVO {

	private Long id;
	private Long schoolId;
	private String title;
	private String content;
	private Integer dataStatus;
	private Long timestamp;
	/**
	 * modifiedDate sits beside a separate Long timestamp, and neither setter updates the other. A
	 * caller that changes one must set the other itself when both are used.
	 */
	private Date modifiedDate;
	private Long createdBy;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

}
