/*
 * Data holder for a school: its id, domain, name, current year and semester, a charge flag and a
 * free date.
 */
package com.x16.coe.fsc.persist;

import java.util.Date;

/**
 * The user's school and its current term.
 */
public class FscSchoolVO extends FscVO {

	private Long id;
	private String domain;
	private String name;
	/**
	 * Same year and semester pair that FscClassVO carries for a class.
	 */
	private Integer year;
	private Integer semester;
	private Integer isSchoolCharge;
	/**
	 * The Date object is stored as given, so changing it later changes this school.
	 */
	private Date freeDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public Integer getIsSchoolCharge() {
		return isSchoolCharge;
	}

	public void setIsSchoolCharge(Integer isSchoolCharge) {
		this.isSchoolCharge = isSchoolCharge;
	}

	public Date getFreeDate() {
		return freeDate;
	}

	public void setFreeDate(Date freeDate) {
		this.freeDate = freeDate;
	}

}
