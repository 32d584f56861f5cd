/*
 * Holds one notice as a mutable bean made of a Long id, three Strings and two Dates, all null
 * until assigned, with no logic in any accessor.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 通知
 *
 */
public class FscNoticeVO {

	private Long id;
	private String noticeType;
	private String title;
	private String coverImg;
	private Date createdDate;
	private Date modifiedDate;

	public FscNoticeVO() {
	}

	public FscNoticeVO(Long id) {
		this.id = id;
	}

	/**
	 * noticeType, title and coverImg are all String, so their order here must match the call site
	 * exactly. The two Dates are kept by reference, so createdDate and modifiedDate become the
	 * same object if one Date is passed twice.
	 */
	public FscNoticeVO(Long id, String noticeType, String title, String coverImg, Date createdDate, Date modifiedDate) {
		this.id = id;
		this.noticeType = noticeType;
		this.title = title;
		this.coverImg = coverImg;
		this.createdDate = createdDate;
		this.modifiedDate = modifiedDate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

}
