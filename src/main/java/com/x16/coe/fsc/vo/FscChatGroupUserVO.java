/*
 * Holds one membership row of a group chat, joining a sessionId to a userId, with an inviterId, a
 * status, created and modified dates and a timestamp. It has no id field of its own; aiId is the
 * only value the one-argument constructor sets.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 群聊的成员
 *
 */
public class FscChatGroupUserVO {

	private Long aiId;
	private Long sessionId;
	private Long userId;
	/**
	 * Nothing here requires inviterId to be set or to differ from userId.
	 */
	private Long inviterId;
	private Integer status;
	private Date createdDate;
	private Date modifiedDate;
	private Long timestamp;

	public FscChatGroupUserVO() {
	}

	public FscChatGroupUserVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Arguments are stored in field order; sessionId, userId and inviterId are three Longs in a
	 * row, so a swapped pair still compiles.
	 */
	public FscChatGroupUserVO(Long aiId, Long sessionId, Long userId, Long inviterId, Integer status, Date createdDate, Date modifiedDate, Long timestamp) {
		this.aiId = aiId;
		this.sessionId = sessionId;
		this.userId = userId;
		this.inviterId = inviterId;
		this.status = status;
		this.createdDate = createdDate;
		this.modifiedDate = modifiedDate;
		this.timestamp = timestamp;
	}

	public Long getAiId() {
		return aiId;
	}

	public void setAiId(Long aiId) {
		this.aiId = aiId;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getInviterId() {
		return inviterId;
	}

	public void setInviterId(Long inviterId) {
		this.inviterId = inviterId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

}
