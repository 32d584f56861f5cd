/*
 * Holds one message of a one-to-one chat: fromUserId and toUserId, session id, message type, text,
 * voice length, dates and a local send status. Like the other chat records it extends
 * FscChatRecorderVO but keeps a private copy of each shared field and overrides the matching
 * accessors, so the parent's copies stay null. It overrides toUserId too, while createdBy,
 * publicId, fromType and toType still live in the parent.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 单聊的记录
 *
 */
public class FscChatUserRecorderVO extends FscChatRecorderVO {

	private Long aiId;
	private Long id;
	private String uuid;
	private Long sessionId;
	/**
	 * Has no parent counterpart; setFromUserId does not touch createdBy, so getCreatedBy on this
	 * record returns only what setCreatedBy stored.
	 */
	private Long fromUserId;
	/**
	 * Shadows the parent's toUserId; getToUserId on an FscChatRecorderVO reference still returns
	 * this field because the accessor is overridden.
	 */
	private Long toUserId;
	private Integer type;
	private String message;
	private Integer voiceLength;
	private Date createdDate;
	private Long timestamp;
	/** 本地状态: 2 发送中, 1 已发送 */
	private Integer status;

	public FscChatUserRecorderVO() {
	}

	public FscChatUserRecorderVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Twelve arguments in field order; fromUserId comes before toUserId, and since both are Long a
	 * swapped pair compiles.
	 */
	public FscChatUserRecorderVO(Long aiId, Long id, String uuid, Long sessionId, Long fromUserId, Long toUserId, Integer type, String message, Integer voiceLength, Date createdDate, Long timestamp, Integer status) {
		this.aiId = aiId;
		this.id = id;
		this.uuid = uuid;
		this.sessionId = sessionId;
		this.fromUserId = fromUserId;
		this.toUserId = toUserId;
		this.type = type;
		this.message = message;
		this.voiceLength = voiceLength;
		this.createdDate = createdDate;
		this.timestamp = timestamp;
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

	public Long getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(Long fromUserId) {
		this.fromUserId = fromUserId;
	}

	public Long getToUserId() {
		return toUserId;
	}

	public void setToUserId(Long toUserId) {
		this.toUserId = toUserId;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
