/*
 * Common parent of the class, group and single chat records, holding every property a chat row may
 * use: fromType and toType, createdBy, toUserId, publicId, message type, text, voice length, dates
 * and status. It has only the implicit constructor, so every field starts null. Each subclass
 * redeclares its own private fields and overrides the matching accessors, so on a subclass
 * instance only accessors it leaves alone, such as getPublicId or setFromType, reach these fields.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 聊天界面的一条记录, 各类聊天记录的共同父类
 *
 */
public class FscChatRecorderVO {

	private Long id;
	private String uuid;
	private Long aiId;
	private Long sessionId;
	private Long publicId;
	/**
	 * Raw Integer code; no constants or checks for it exist here, and the same holds for toType.
	 */
	private Integer fromType;
	/**
	 * FscChatUserRecorderVO does not override this property and uses its own fromUserId, so
	 * setting one of the two leaves the other unchanged.
	 */
	private Long createdBy;
	private Integer toType;
	private Long toUserId;
	private Integer type;
	private String message;
	private Integer voiceLength;
	private Date createdDate;
	private Long timestamp;
	/**
	 * Subclasses document 2 and 1 on their own status fields; here no values are listed or
	 * enforced.
	 */
	private Integer status;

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

	public Long getPublicId() {
		return publicId;
	}

	public void setPublicId(Long publicId) {
		this.publicId = publicId;
	}

	public Integer getFromType() {
		return fromType;
	}

	public void setFromType(Integer fromType) {
		this.fromType = fromType;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public Integer getToType() {
		return toType;
	}

	public void setToType(Integer toType) {
		this.toType = toType;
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
