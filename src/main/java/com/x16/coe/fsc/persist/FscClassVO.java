/*
 * Data holder for one class: its id, school year and semester, name, the grade it belongs to by id
 * and name, and a monitor URL.
 */
package com.x16.coe.fsc.persist;

/**
 * A class the user teaches, heads or has a child in.
 */
public class FscClassVO extends FscVO {

	private Long id;
	/**
	 * Year and semester are boxed, so either can be null when not set.
	 */
	private Integer year;
	private Integer semester;
	private String className;
	/**
	 * gradeId and gradeName are set separately; nothing here keeps them in step.
	 */
	private Long gradeId;
	private String gradeName;
	private String monitorUrl;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public Integer getSemester() {
		return semester;
	}

	public void setSemester(Integer semester) {
		this.semester = semester;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Long getGradeId() {
		return gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public String getMonitorUrl() {
		return monitorUrl;
	}

	public void setMonitorUrl(String monitorUrl) {
		this.monitorUrl = monitorUrl;
	}

}
