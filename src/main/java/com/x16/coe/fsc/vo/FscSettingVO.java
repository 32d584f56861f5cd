/*
 * Holds one setting as aiId, a group number, a String code and a Long value. The bean has no
 * lookup or default logic, so an unset value reads as null.
 */
package com.x16.coe.fsc.vo;

/**
 * 本地的设置
 *
 */
public class FscSettingVO {

	private Long aiId;
	private Integer group;
	private String code;
	private Long value;

	public FscSettingVO() {
	}

	public FscSettingVO(Long aiId) {
		this.aiId = aiId;
	}

	public FscSettingVO(Long aiId, Integer group, String code, Long value) {
		this.aiId = aiId;
		this.group = group;
		this.code = code;
		this.value = value;
	}

	public Long getAiId() {
		return aiId;
	}

	public void setAiId(Long aiId) {
		this.aiId = aiId;
	}

	public Integer getGroup() {
		return group;
	}

	public void setGroup(Integer group) {
		this.group = group;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getValue() {
		return value;
	}

	/**
	 * value is a Long, so using a setting that was never set in long arithmetic unboxes null and
	 * throws NullPointerException.
	 */
	public void setValue(Long value) {
		this.value = value;
	}

}
