/*
 * Data holder for one student: ids, name, and the class and grade the student is in, held as ids.
 */
package com.x16.coe.fsc.persist;

/**
 * A child linked to a parent user.
 */
public class FscStudentVO extends FscVO {

	private Long id;
	private String uuid;
	private String name;
	/**
	 * Plain ids; the class and grade themselves are not held here.
	 */
	private Long classId;
	private Long gradeId;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getClassId() {
		return classId;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public Long getGradeId() {
		return gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

}
