/*
 * Holds one message of a class chat session: text, voice length, createdBy, session id, dates, an
 * extendId and a local send status. It extends FscChatRecorderVO yet declares private fields of
 * the same names and overrides each matching accessor, so calls through either type read and write
 * this class's copies while the parent's copies stay null. Parent-only properties (publicId,
 * fromType, toType, toUserId) have no override and are still stored in the parent.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 班级聊天的记录
 *
 */
public class FscChatClassRecorderVO extends FscChatRecorderVO {

	private Long aiId;
	private Long id;
	private String uuid;
	private Long sessionId;
	private Integer type;
	private String message;
	private Integer voiceLength;
	private Long createdBy;
	private Date createdDate;
	private Long timestamp;
	/**
	 * The only field with no counterpart in FscChatRecorderVO, so code holding the parent type
	 * needs a cast to reach it.
	 */
	private Long extendId;
	/** 本地状态: 2 发送中, 1 已发送 */
	private Integer status;

	public FscChatClassRecorderVO() {
	}

	public FscChatClassRecorderVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Takes all twelve fields in declaration order and stores them as given, status last.
	 */
	public FscChatClassRecorderVO(Long aiId, Long id, String uuid, Long sessionId, Integer type, String message, Integer voiceLength, Long createdBy, Date createdDate, Long timestamp, Long extendId, Integer status) {
		this.aiId = aiId;
		this.id = id;
		this.uuid = uuid;
		this.sessionId = sessionId;
		this.type = type;
		this.message = message;
		this.voiceLength = voiceLength;
		this.createdBy = createdBy;
		this.createdDate = createdDate;
		this.timestamp = timestamp;
		this.extendId = extendId;
		this.status = status;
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

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Integer getVoiceLength() {
		return voiceLength;
	}

	public void setVoiceLength(Integer voiceLength) {
		this.voiceLength = voiceLength;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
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

	public Long getExtendId() {
		return extendId;
	}

	public void setExtendId(Long extendId) {
		this.extendId = extendId;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * No check limits status to the two values documented on the field.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

}
