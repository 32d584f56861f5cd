/*
 * Holds one entry of a session list as a mutable bean with seventeen nullable fields. Counters and
 * markers such as readId, lastId and unreadCount sit side by side, but no method here computes one
 * from another; unreadCount is stored as given and is not derived from readId and lastId.
 * Constructors and accessors only assign and return.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 会话列表
 *
 */
public class FscSessionVO {

	private Long aiId;
	private Long id;
	private Integer type;
	private Long msId;
	private String msName;
	private Long sessionId;
	private Integer dataStatus;
	private Date modifiedDate;
	private Long readId;
	private Long lastId;
	private Long timestamp;
	/**
	 * unreadCount is an Integer. setUnreadCount(getUnreadCount() + 1) throws NullPointerException
	 * when it was never set, as after new FscSessionVO(4L), so start it at 0 first.
	 */
	private Integer unreadCount;
	private String lastMsg;
	private String portrait;
	/**
	 * stickie and doNotDisturb are Integer, not boolean, and no value is checked, so any Integer,
	 * including null, is stored as passed.
	 */
	private Integer stickie;
	private Integer doNotDisturb;
	private Long replyId;

	public FscSessionVO() {
	}

	public FscSessionVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Seventeen positional parameters in declaration order. The Long values id, msId and
	 * sessionId, and later readId, lastId and timestamp, accept each other without a compile
	 * error, so an argument in the wrong place is stored silently.
	 */
	public FscSessionVO(Long aiId, Long id, Integer type, Long msId, String msName, Long sessionId, Integer dataStatus, Date modifiedDate, Long readId, Long lastId, Long timestamp, Integer unreadCount, String lastMsg, String portrait, Integer stickie, Integer doNotDisturb, Long replyId) {
		this.aiId = aiId;
		this.id = id;
		this.type = type;
		this.msId = msId;
		this.msName = msName;
		this.sessionId = sessionId;
		this.dataStatus = dataStatus;
		this.modifiedDate = modifiedDate;
		this.readId = readId;
		this.lastId = lastId;
		this.timestamp = timestamp;
		this.unreadCount = unreadCount;
		this.lastMsg = lastMsg;
		this.portrait = portrait;
		this.stickie = stickie;
		this.doNotDisturb = doNotDisturb;
		this.replyId = replyId;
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

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Long getMsId() {
		return msId;
	}

	public void setMsId(Long msId) {
		this.msId = msId;
	}

	public String getMsName() {
		return msName;
	}

	public void setMsName(String msName) {
		this.msName = msName;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Long getReadId() {
		return readId;
	}

	public void setReadId(Long readId) {
		this.readId = readId;
	}

	public Long getLastId() {
		return lastId;
	}

	public void setLastId(Long lastId) {
		this.lastId = lastId;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Integer getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(Integer unreadCount) {
		this.unreadCount = unreadCount;
	}

	public String getLastMsg() {
		return lastMsg;
	}

	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public Integer getStickie() {
		return stickie;
	}

	public void setStickie(Integer stickie) {
		this.stickie = stickie;
	}

	public Integer getDoNotDisturb() {
		return doNotDisturb;
	}

	public void setDoNotDisturb(Integer doNotDisturb) {
		this.doNotDisturb = doNotDisturb;
	}

	public Long getReplyId() {
		return replyId;
	}

	/**
	 * replyId is stored as given; nothing here ties it to lastId or readId.
	 */
	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

}
