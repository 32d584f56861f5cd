/*
 * Pairs a school id with a date in a mutable holder; the one-argument constructor leaves the date
 * null.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 学校数据的更新标记
 *
 */
public class FscUpdateTagVO {

	private Long schoolId;
	private Date subjectDate;

	public FscUpdateTagVO() {
	}

	public FscUpdateTagVO(Long schoolId) {
		this.schoolId = schoolId;
	}

	public FscUpdateTagVO(Long schoolId, Date subjectDate) {
		this.schoolId = schoolId;
		this.subjectDate = subjectDate;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	public Date getSubjectDate() {
		return subjectDate;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show through here.
	 */
	public void setSubjectDate(Date subjectDate) {
		this.subjectDate = subjectDate;
	}

}
