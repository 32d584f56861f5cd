/*
 * Mutable value object for one question entry of a homework record. It has three constructors:
 * no-arg, id-only and one that sets every field. Getters and setters read and write the fields
 * directly with no validation or copying, so any field may be null.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 作业的记录
 *
 */
public class FscWorkQuesVO {

	private Long id;
	private String paperId;
	private String quesId;
	/**
	 * The score is held as a String, not a number, so any numeric parsing is left to callers.
	 */
	private String stuScore;
	private String title;
	/**
	 * remark and stuAnswer are both typed as Date, so callers pass and receive Date objects for
	 * them.
	 */
	private Date remark;
	private Date stuAnswer;
	private Integer quesStatus;

	public FscWorkQuesVO() {
	}

	/**
	 * Leaves every field except id null.
	 */
	public FscWorkQuesVO(Long id) {
		this.id = id;
	}

	public FscWorkQuesVO(Long id, String paperId, String quesId,
			String stuScore, String title, Date remark, Date stuAnswer,
			Integer quesStatus) {
		this.id = id;
		this.paperId = paperId;
		this.quesId = quesId;
		this.stuScore = stuScore;
		this.title = title;
		this.remark = remark;
		this.stuAnswer = stuAnswer;
		this.quesStatus = quesStatus;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPaperId() {
		return this.paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getQuesId() {
		return this.quesId;
	}

	public void setQuesId(String quesId) {
		this.quesId = quesId;
	}

	public String getStuScore() {
		return this.stuScore;
	}

	public void setStuScore(String stuScore) {
		this.stuScore = stuScore;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getRemark() {
		return this.remark;
	}

	public void setRemark(Date remark) {
		this.remark = remark;
	}

	public Date getStuAnswer() {
		return this.stuAnswer;
	}

	public void setStuAnswer(Date stuAnswer) {
		this.stuAnswer = stuAnswer;
	}

	public Integer getQuesStatus() {
		return this.quesStatus;
	}

	public void setQuesStatus(Integer quesStatus) {
		this.quesStatus = quesStatus;
	}

}
