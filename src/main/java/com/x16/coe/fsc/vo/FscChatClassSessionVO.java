/*
 * Holds one class chat session: its uuid, name, owning classId, creation date, timestamp and
 * sessionStatus, as nullable fields whose getters and setters do no checks.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 班级聊天的会话
 *
 */
public class FscChatClassSessionVO {

	private Long id;
	private String uuid;
	private String name;
	private Long classId;
	private Date createdDate;
	private Long timestamp;
	private Integer sessionStatus;

	public FscChatClassSessionVO() {
	}

	/**
	 * Sets only id; all other fields stay null.
	 */
	public FscChatClassSessionVO(Long id) {
		this.id = id;
	}

	/**
	 * id, classId and timestamp are all Long, so passing one in another's slot still compiles;
	 * arguments are stored in field order.
	 */
	public FscChatClassSessionVO(Long id, String uuid, String name, Long classId, Date createdDate, Long timestamp, Integer sessionStatus) {
		this.id = id;
		this.uuid = uuid;
		this.name = name;
		this.classId = classId;
		this.createdDate = createdDate;
		this.timestamp = timestamp;
		this.sessionStatus = sessionStatus;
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

	public Long getClassId() {
		return classId;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Integer getSessionStatus() {
		return sessionStatus;
	}

	/**
	 * sessionStatus is a raw Integer; no values for it are defined or enforced here.
	 */
	public void setSessionStatus(Integer sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

}
