/*
 * Holds one post as a mutable bean of fifteen nullable fields. It keeps the counts praiseCount and
 * commentCount next to the Long fields praiseRead and commentRead. No method here adjusts a count
 * when a praise or comment is added, or relates the read values to the counts; callers set each
 * one. Constructors and accessors only assign and return.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 动态
 *
 */
public class FscSnsMsgVO {

	private Long id;
	/**
	 * sinaId is a Long like id; nothing here links the two, and either may be null.
	 */
	private Long sinaId;
	private String source;
	private Integer msgType;
	private String msg;
	private String resPath;
	/**
	 * The counts are Integer and the read fields are Long. Arithmetic on any of them, such as
	 * getPraiseCount() + 1, throws NullPointerException when it is null, for example after new
	 * FscSnsMsgVO(1L).
	 */
	private Integer praiseCount;
	private Long praiseRead;
	private Integer commentCount;
	private Long commentRead;
	private Integer dataStatus;
	private Date createdDate;
	private Long createdBy;
	private Long timestamp;
	private Boolean isReply;

	public FscSnsMsgVO() {
	}

	public FscSnsMsgVO(Long id) {
		this.id = id;
	}

	/**
	 * Fifteen positional parameters. praiseCount and commentCount are Integer and praiseRead and
	 * commentRead are Long, alternating. Swapping praiseRead with commentRead, or praiseCount with
	 * commentCount, compiles and stores each value in the other's field.
	 */
	public FscSnsMsgVO(Long id, Long sinaId, String source, Integer msgType, String msg, String resPath, Integer praiseCount, Long praiseRead, Integer commentCount, Long commentRead, Integer dataStatus, Date createdDate, Long createdBy, Long timestamp, Boolean isReply) {
		this.id = id;
		this.sinaId = sinaId;
		this.source = source;
		this.msgType = msgType;
		this.msg = msg;
		this.resPath = resPath;
		this.praiseCount = praiseCount;
		this.praiseRead = praiseRead;
		this.commentCount = commentCount;
		this.commentRead = commentRead;
		this.dataStatus = dataStatus;
		this.createdDate = createdDate;
		this.createdBy = createdBy;
		this.timestamp = timestamp;
		this.isReply = isReply;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSinaId() {
		return sinaId;
	}

	public void setSinaId(Long sinaId) {
		this.sinaId = sinaId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getResPath() {
		return resPath;
	}

	public void setResPath(String resPath) {
		this.resPath = resPath;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}

	public Long getPraiseRead() {
		return praiseRead;
	}

	public void setPraiseRead(Long praiseRead) {
		this.praiseRead = praiseRead;
	}

	public Integer getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}

	public Long getCommentRead() {
		return commentRead;
	}

	public void setCommentRead(Long commentRead) {
		this.commentRead = commentRead;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Boolean getIsReply() {
		return isReply;
	}

	/**
	 * isReply is a Boolean object, so it can be null as well as true or false. Unboxing a null
	 * value throws NullPointerException.
	 */
	public void setIsReply(Boolean isReply) {
		this.isReply = isReply;
	}

}
