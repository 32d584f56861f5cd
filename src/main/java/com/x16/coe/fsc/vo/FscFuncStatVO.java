/*
 * Holds one usage record made of two Longs, a String code and a Date, each null until assigned;
 * the constructors and accessors only assign and return.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 功能使用的统计, 上传后删除
 *
 */
public class FscFuncStatVO {

	private Long id;
	private Long userId;
	private String code;
	private Date createdDate;

	public FscFuncStatVO() {
	}

	public FscFuncStatVO(Long id) {
		this.id = id;
	}

	/**
	 * Parameters follow field order. createdDate is kept by reference, so later changes to the
	 * passed Date show through getCreatedDate.
	 */
	public FscFuncStatVO(Long id, Long userId, String code, Date createdDate) {
		this.id = id;
		this.userId = userId;
		this.code = code;
		this.createdDate = createdDate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

}
