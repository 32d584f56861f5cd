/*
 * Holds one answer to a question as plain fields, tied to the question by quesId, with the
 * createdBy id, name and portrait carried beside the text. It declares no constructors, so only
 * the implicit no-argument one exists and every field starts null.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 问答的回答
 *
 */
public class FscAnswerVO {

	private Long id;
	private Long quesId;
	private String answer;
	private Integer dataStatus;
	/**
	 * A Long kept beside the Date modifiedDate; the two are set separately and nothing here keeps
	 * them in step.
	 */
	private Long timestamp;
	private Date modifiedDate;
	private Long createdBy;
	private String name;
	private String portrait;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getQuesId() {
		return quesId;
	}

	public void setQuesId(Long quesId) {
		this.quesId = quesId;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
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

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

}
