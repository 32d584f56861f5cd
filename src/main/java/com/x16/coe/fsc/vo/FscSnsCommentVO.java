/*
 * Holds one comment as a mutable bean of nine nullable fields. Constructors and accessors only
 * assign and return, with no check that msgId, fromUser or toUser refer to anything.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 动态的评论
 *
 */
public class FscSnsCommentVO {

	private Long id;
	private Long msgId;
	private Long fromUser;
	private Long toUser;
	private String comment;
	private Integer dataStatus;
	private Long timestamp;
	private Date createdDate;
	/**
	 * unRead is a Boolean object. After new FscSnsCommentVO(9L) it is null, so if (c.getUnRead())
	 * throws NullPointerException, while Boolean.TRUE.equals(c.getUnRead()) treats null as false.
	 */
	private Boolean unRead;

	public FscSnsCommentVO() {
	}

	public FscSnsCommentVO(Long id) {
		this.id = id;
	}

	/**
	 * msgId, fromUser and toUser are three adjacent Long parameters, so swapping any two of them
	 * compiles and exchanges the stored values.
	 */
	public FscSnsCommentVO(Long id, Long msgId, Long fromUser, Long toUser, String comment, Integer dataStatus, Long timestamp, Date createdDate, Boolean unRead) {
		this.id = id;
		this.msgId = msgId;
		this.fromUser = fromUser;
		this.toUser = toUser;
		this.comment = comment;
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

	public Long getFromUser() {
		return fromUser;
	}

	public void setFromUser(Long fromUser) {
		this.fromUser = fromUser;
	}

	public Long getToUser() {
		return toUser;
	}

	public void setToUser(Long toUser) {
		this.toUser = toUser;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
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

	/**
	 * The Date is kept by reference, so changing it after the call also changes this comment's
	 * createdDate.
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Boolean getUnRead() {
		return unRead;
	}

	public void setUnRead(Boolean unRead) {
		this.unRead = unRead;
	}

}
