/*
 * Holds one teacher record of a school as plain mutable fields with getters and setters and no
 * logic of its own. Every field is a boxed type, so any of them can be null. The no-argument and
 * one-argument constructors leave the remaining fields null, and the full constructor takes all
 * ten values in field order.
 */
package com.x16.coe.fsc.vo;

/**
 * 学校的教师
 *
 */
public class FscTeacherVO {

	private Long aiId;
	private Long id;
	private Long schoolId;
	private String name;
	private String portrait;
	private Integer gender;
	private String mobile;
	private Integer dataStatus;
	private Long timestamp;
	private String sortLetters;

	public FscTeacherVO() {
	}

	/**
	 * Sets only aiId and leaves the other nine fields null, so a caller that needs them must fill
	 * them through the setters afterwards.
	 */
	public FscTeacherVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Arguments map one to one onto the fields in declaration order; swapping two of the same
	 * type, such as name and portrait or gender and dataStatus, still compiles and silently stores
	 * the wrong values.
	 */
	public FscTeacherVO(Long aiId, Long id, Long schoolId, String name, String portrait, Integer gender, String mobile, Integer dataStatus, Long timestamp, String sortLetters) {
		this.aiId = aiId;
		this.id = id;
		this.schoolId = schoolId;
		this.name = name;
		this.portrait = portrait;
		this.gender = gender;
		this.mobile = mobile;
		this.dataStatus = dataStatus;
		this.timestamp = timestamp;
		this.sortLetters = sortLetters;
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

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
