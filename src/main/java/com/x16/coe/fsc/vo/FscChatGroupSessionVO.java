/*
 * Holds one group chat session: uuid, name with a nameStatus, leaderId, portrait, groupStatus,
 * creation date and timestamp. Every field is boxed and is null unless a constructor or setter
 * fills it. Each setter stores its argument unchecked.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 群聊的会话
 *
 */
public class FscChatGroupSessionVO {

	private Long id;
	private String uuid;
	private String name;
	/**
	 * Stored apart from name; setName leaves it unchanged.
	 */
	private Integer nameStatus;
	/**
	 * Kept as a bare id; changing it touches no FscChatGroupUserVO record.
	 */
	private Long leaderId;
	private String portrait;
	private Integer groupStatus;
	private Date createdDate;
	private Long timestamp;

	public FscChatGroupSessionVO() {
	}

	public FscChatGroupSessionVO(Long id) {
		this.id = id;
	}

	public FscChatGroupSessionVO(Long id, String uuid, String name, Integer nameStatus, Long leaderId, String portrait, Integer groupStatus, Date createdDate, Long timestamp) {
		this.id = id;
		this.uuid = uuid;
		this.name = name;
		this.nameStatus = nameStatus;
		this.leaderId = leaderId;
		this.portrait = portrait;
		this.groupStatus = groupStatus;
		this.createdDate = createdDate;
		this.timestamp = timestamp;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getNameStatus() {
		return nameStatus;
	}

	public void setNameStatus(Integer nameStatus) {
		this.nameStatus = nameStatus;
	}

	public Long getLeaderId() {
		return leaderId;
	}

	public void setLeaderId(Long leaderId) {
		this.leaderId = leaderId;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public Integer getGroupStatus() {
		return groupStatus;
	}

	public void setGroupStatus(Integer groupStatus) {
		this.groupStatus = groupStatus;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Keeps the caller's Date object, so later mutation of that Date shows up here.
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

}
