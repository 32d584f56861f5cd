/*
 * Holds three Long values in a mutable bean with no logic; the single-argument constructor sets
 * only id, leaving nodeId and studentId null until they are set or passed to the three-argument
 * constructor.
 */
package com.x16.coe.fsc.vo;

/**
 * 考试的记录
 *
 */
public class FscExamVO {

	private Long id;
	private Long nodeId;
	private Long studentId;

	public FscExamVO() {
	}

	public FscExamVO(Long id) {
		this.id = id;
	}

	public FscExamVO(Long id, Long nodeId, Long studentId) {
		this.id = id;
		this.nodeId = nodeId;
		this.studentId = studentId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getNodeId() {
		return nodeId;
	}

	public void setNodeId(Long nodeId) {
		this.nodeId = nodeId;
	}

	public Long getStudentId() {
		return studentId;
	}

	public void setStudentId(Long studentId) {
		this.studentId = studentId;
	}

}
