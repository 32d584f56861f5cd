/*
 * Holds one member of a class, tied to it by classId: name, userType, gender, schoolName,
 * portrait, status, timestamp, a studentName and sortLetters. It has no java.util.Date field, so
 * timestamp is its only time value. Getters and setters store and return values unchecked.
 */
package com.x16.coe.fsc.vo;

/**
 * 班级的成员
 *
 */
public class FscClassUserVO {

	private Long aiId;
	private Long id;
	private Long classId;
	private String name;
	private Integer userType;
	/**
	 * Integer with no codes defined here; null until set.
	 */
	private Integer gender;
	private String schoolName;
	private String portrait;
	private Integer status;
	private Long timestamp;
	/**
	 * Separate from name; setting one does not change the other.
	 */
	private String studentName;
	/**
	 * Not derived here from name or studentName; it changes only through the constructor or
	 * setSortLetters.
	 */
	private String sortLetters;

	public FscClassUserVO() {
	}

	public FscClassUserVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Twelve arguments in field order; name, schoolName, portrait, studentName and sortLetters are
	 * all String, so a misplaced one still compiles.
	 */
	public FscClassUserVO(Long aiId, Long id, Long classId, String name, Integer userType, Integer gender, String schoolName, String portrait, Integer status, Long timestamp, String studentName, String sortLetters) {
		this.aiId = aiId;
		this.id = id;
		this.classId = classId;
		this.name = name;
		this.userType = userType;
		this.gender = gender;
		this.schoolName = schoolName;
		this.portrait = portrait;
		this.status = status;
		this.timestamp = timestamp;
		this.studentName = studentName;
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

	public Long getClassId() {
		return classId;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
