/*
 * Holds one public account as a mutable bean of ten nullable fields, with plain accessors and no
 * logic.
 */
package com.x16.coe.fsc.vo;

/**
 * 公众号
 *
 */
public class FscPublicUserVO {

	private Long id;
	private String code;
	/**
	 * isGroup is a Boolean object, not boolean. A record built with new FscPublicUserVO(3L)
	 * returns null from getIsGroup, and if (vo.getIsGroup()) then throws NullPointerException.
	 */
	private Boolean isGroup;
	private String groupCode;
	private String name;
	private String introduce;
	/**
	 * inputMsg and inputMenu are stored as given, with no range check. Comparing two Integer
	 * objects with == is reliable only from -128 to 127.
	 */
	private Integer inputMsg;
	private Integer inputMenu;
	private Integer dataStatus;
	private Long timestamp;

	public FscPublicUserVO() {
	}

	public FscPublicUserVO(Long id) {
		this.id = id;
	}

	/**
	 * Parameters follow field order. code, groupCode, name and introduce are all String, so a
	 * misplaced argument compiles and lands in the wrong field.
	 */
	public FscPublicUserVO(Long id, String code, Boolean isGroup, String groupCode, String name, String introduce, Integer inputMsg, Integer inputMenu, Integer dataStatus, Long timestamp) {
		this.id = id;
		this.code = code;
		this.isGroup = isGroup;
		this.groupCode = groupCode;
		this.name = name;
		this.introduce = introduce;
		this.inputMsg = inputMsg;
		this.inputMenu = inputMenu;
		this.dataStatus = dataStatus;
		this.timestamp = timestamp;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Boolean getIsGroup() {
		return isGroup;
	}

	public void setIsGroup(Boolean isGroup) {
		this.isGroup = isGroup;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public Integer getInputMsg() {
		return inputMsg;
	}

	public void setInputMsg(Integer inputMsg) {
		this.inputMsg = inputMsg;
	}

	public Integer getInputMenu() {
		return inputMenu;
	}

	public void setInputMenu(Integer inputMenu) {
		this.inputMenu = inputMenu;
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

}
