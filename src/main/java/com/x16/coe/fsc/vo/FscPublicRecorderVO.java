/*
 * Holds one public-account message record as a mutable bean that extends FscChatRecorderVO. It
 * declares sixteen private fields of its own with matching accessors. Because those fields are
 * private to this class, the getters and setters here read and write them, not any state the
 * superclass holds. The constructors assign only these fields and implicitly call the superclass's
 * no-argument constructor. No method checks or derives a value.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 公众号的消息记录
 *
 */
public class FscPublicRecorderVO extends FscChatRecorderVO {

	/**
	 * aiId is separate from id. The one-argument constructor sets aiId and leaves id and the other
	 * fourteen fields null.
	 */
	private Long aiId;
	private Long id;
	private String uuid;
	private Long sessionId;
	private Long publicId;
	private Integer fromType;
	private Long fromUserId;
	private Integer toType;
	private Long toUserId;
	/**
	 * type, fromType, toType and status are all Integer. Unboxing any of them while it is null, as
	 * in getStatus() == 2, throws NullPointerException.
	 */
	private Integer type;
	private String message;
	private Integer voiceLength;
	private Date createdDate;
	private Long timestamp;
	private Long publicMsgId;
	/** 本地状态: 2 发送中, 1 已发送 */
	private Integer status;

	public FscPublicRecorderVO() {
	}

	public FscPublicRecorderVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * This constructor takes sixteen positional parameters. The Long run of sessionId, publicId
	 * and fromUserId, and the later timestamp and publicMsgId, accept each other's values without
	 * a compile error, so match the declaration order exactly.
	 */
	public FscPublicRecorderVO(Long aiId, Long id, String uuid, Long sessionId, Long publicId, Integer fromType, Long fromUserId, Integer toType, Long toUserId, Integer type, String message, Integer voiceLength, Date createdDate, Long timestamp, Long publicMsgId, Integer status) {
		this.aiId = aiId;
		this.id = id;
		this.uuid = uuid;
		this.sessionId = sessionId;
		this.publicId = publicId;
		this.fromType = fromType;
		this.fromUserId = fromUserId;
		this.toType = toType;
		this.toUserId = toUserId;
		this.type = type;
		this.message = message;
		this.voiceLength = voiceLength;
		this.createdDate = createdDate;
		this.timestamp = timestamp;
		this.publicMsgId = publicMsgId;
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

	public Long getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(Long fromUserId) {
		this.fromUserId = fromUserId;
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

	public Long getPublicMsgId() {
		return publicMsgId;
	}

	public void setPublicMsgId(Long publicMsgId) {
		this.publicMsgId = publicMsgId;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * The value is not checked against the states listed on the field, so any Integer, including
	 * null, is stored as given.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

}
