/*
 * Holds one entry of a class album, which may be a file or a folder, tied to a class by classId,
 * with an isParent value and a parentId beside the file fields fileId, fileName, fileType,
 * fileSize and filePath. Nothing here links entries, keeps a child list or checks that parentId
 * names a real entry. All fields are boxed and start null unless a constructor or setter fills
 * them.
 */
package com.x16.coe.fsc.vo;

import java.util.Date;

/**
 * 班级相册的文件和文件夹
 *
 */
public class FscClassAlbumVO {

	private Long aiId;
	private Long id;
	private Long classId;
	/**
	 * An Integer, not a boolean; this class defines no values for it, and it may be null.
	 */
	private Integer isParent;
	private Long parentId;
	private Long fileId;
	private String fileName;
	private String fileType;
	/**
	 * A Long, null until set; no unit is stated here.
	 */
	private Long fileSize;
	private String filePath;
	private Integer dataStatus;
	private Date createdDate;
	private Date modifiedDate;

	public FscClassAlbumVO() {
	}

	public FscClassAlbumVO(Long aiId) {
		this.aiId = aiId;
	}

	/**
	 * Thirteen arguments in declaration order; id, classId, parentId and fileId are all Long, and
	 * fileName, fileType and filePath all String, so misordered arguments still compile.
	 */
	public FscClassAlbumVO(Long aiId, Long id, Long classId, Integer isParent, Long parentId, Long fileId, String fileName, String fileType, Long fileSize, String filePath, Integer dataStatus, Date createdDate, Date modifiedDate) {
		this.aiId = aiId;
		this.id = id;
		this.classId = classId;
		this.isParent = isParent;
		this.parentId = parentId;
		this.fileId = fileId;
		this.fileName = fileName;
		this.fileType = fileType;
		this.fileSize = fileSize;
		this.filePath = filePath;
		this.dataStatus = dataStatus;
		this.createdDate = createdDate;
		this.modifiedDate = modifiedDate;
	}

	public Long getAiId() {
		return aiId;
	}

	public void setAiId(Long aiId) {
		this.aiId = aiId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getClassId() {
		return classId;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public Integer getIsParent() {
		return isParent;
	}

	public void setIsParent(Integer isParent) {
		this.isParent = isParent;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getFileId() {
		return fileId;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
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

	public Date getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * Keeps the caller's Date object, so later changes to it show up in this record.
	 */
	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

}
