/*
 * Holds one praise record as a mutable bean of seven nullable fields. It has no logic, and nothing
 * here stops two records from having the same msgId and userId.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 动态的赞
 *
 */
public class FscSnsPraiseVO {

	private Long id;
	private Long msgId;
	private Long userId;
	private Integer dataStatus;
	private Long timestamp;
	private Date createdDate;
	private Boolean unRead;

	public FscSnsPraiseVO() {
	}

	public FscSnsPraiseVO(Long id) {
		this.id = id;
	}

	/**
	 * Parameters follow field order. msgId and userId are both Long, so swapping them compiles and
	 * stores each value in the other's field.
	 */
	public FscSnsPraiseVO(Long id, Long msgId, Long userId, Integer dataStatus, Long timestamp, Date createdDate, Boolean unRead) {
		this.id = id;
		this.msgId = msgId;
		this.userId = userId;
		this.dataStatus = dataStatus;
		this.timestamp = timestamp;
		this.createdDate = createdDate;
		this.unRead = unRead;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMsgId() {
		return msgId;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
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

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Boolean getUnRead() {
		return unRead;
	}

	/**
	 * This is a Boolean object, so null is stored too. Callers testing if (p.getUnRead()) need it
	 * set first to avoid a NullPointerException.
	 */
	public void setUnRead(Boolean unRead) {
		this.unRead = unRead;
	}

}
