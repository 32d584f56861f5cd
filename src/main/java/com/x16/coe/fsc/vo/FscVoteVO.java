/*
 * Carries one vote entry as nullable mutable fields: name, count, cover image, deadline, last
 * change time and an apply status. It has accessors only and does no checks.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 投票
 *
 */
public class FscVoteVO {

	private Long id;
	private String voteName;
	private Integer voteNum;
	private String coverImg;
	private Date deadline;
	private Date modifiedDate;
	private Integer applyStatus;

	public FscVoteVO() {
	}

	/**
	 * Leaves every field except id null.
	 */
	public FscVoteVO(Long id) {
		this.id = id;
	}

	/**
	 * Takes the seven values in field order. deadline and modifiedDate keep the given Date objects
	 * rather than copies, so mutating those objects later also changes this entry.
	 */
	public FscVoteVO(Long id, String voteName, Integer voteNum, String coverImg, Date deadline, Date modifiedDate, Integer applyStatus) {
		this.id = id;
		this.voteName = voteName;
		this.voteNum = voteNum;
		this.coverImg = coverImg;
		this.deadline = deadline;
		this.modifiedDate = modifiedDate;
		this.applyStatus = applyStatus;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getVoteName() {
		return voteName;
	}

	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}

	public Integer getVoteNum() {
		return voteNum;
	}

	public void setVoteNum(Integer voteNum) {
		this.voteNum = voteNum;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public Date getDeadline() {
		return deadline;
	}

	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Integer getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(Integer applyStatus) {
		this.applyStatus = applyStatus;
	}

}
