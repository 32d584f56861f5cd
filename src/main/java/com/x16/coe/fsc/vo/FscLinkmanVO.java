/*
 * Describes one contact as a mutable bean of thirteen stored values plus position. Every field is
 * boxed or a String, so each reads null until set, and no accessor checks or converts anything.
 * The full constructor takes the thirteen values in declaration order but leaves position out, so
 * position is only ever assigned through setPosition.
 */
package com.x16.coe.fsc.vo;

/**
 * 联系人
 *
 */
public class FscLinkmanVO {

	private Long id;
	private Long schoolId;
	private String name;
	/**
	 * userType, gender and status are Integer, not int. Comparing two Integer values with ==
	 * compares references and is reliable only from -128 to 127. Unboxing an unset one throws
	 * NullPointerException, so use equals or check for null.
	 */
	private Integer userType;
	private String portrait;
	private Integer gender;
	private String email;
	private String schoolName;
	private String mobile;
	private String title;
	private Integer status;
	private Long timestamp;
	private String sortLetters;
	/** 列表中的位置, 不存库 */
	private Integer position;

	public FscLinkmanVO() {
	}

	public FscLinkmanVO(Long id) {
		this.id = id;
	}

	/**
	 * Eight of these thirteen parameters are String. Swapping, say, email and mobile compiles and
	 * stores each value in the other's field.
	 */
	public FscLinkmanVO(Long id, Long schoolId, String name, Integer userType, String portrait, Integer gender, String email, String schoolName, String mobile, String title, Integer status, Long timestamp, String sortLetters) {
		this.id = id;
		this.schoolId = schoolId;
		this.name = name;
		this.userType = userType;
		this.portrait = portrait;
		this.gender = gender;
		this.email = email;
		this.schoolName = schoolName;
		this.mobile = mobile;
		this.title = title;
		this.status = status;
		this.timestamp = timestamp;
		this.sortLetters = sortLetters;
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

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public Integer getPosition() {
		return position;
	}

	/**
	 * Nothing in this class keeps position in step with a list, so code that reorders items must
	 * call this again.
	 */
	public void setPosition(Integer position) {
		this.position = position;
	}

}
