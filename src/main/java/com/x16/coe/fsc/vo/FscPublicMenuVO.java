/*
 * Stores one menu item as a mutable bean. An item can point at another item through parentId and
 * carries isParent and index, but nothing here links items or sorts them; building a tree or
 * ordering by index falls to the caller. All ten fields start as null.
 */
package com.x16.coe.fsc.vo;

/**
 * 公众号的菜单
 *
 */
public class FscPublicMenuVO {

	private Long id;
	private Long publicId;
	private String itemName;
	private Integer itemType;
	private String itemMsg;
	private Long parentId;
	private Integer isParent;
	/**
	 * index is an Integer, so sorting by it with compareTo or unboxing it throws
	 * NullPointerException for an item built through the one-argument constructor. Give such items
	 * a value first.
	 */
	private Integer index;
	private Integer dataStatus;
	private Long timestamp;

	public FscPublicMenuVO() {
	}

	public FscPublicMenuVO(Long id) {
		this.id = id;
	}

	/**
	 * isParent, index and dataStatus are three Integer parameters in a row, so a swap among them
	 * compiles unnoticed and stores each value in the wrong field.
	 */
	public FscPublicMenuVO(Long id, Long publicId, String itemName, Integer itemType, String itemMsg, Long parentId, Integer isParent, Integer index, Integer dataStatus, Long timestamp) {
		this.id = id;
		this.publicId = publicId;
		this.itemName = itemName;
		this.itemType = itemType;
		this.itemMsg = itemMsg;
		this.parentId = parentId;
		this.isParent = isParent;
		this.index = index;
		this.dataStatus = dataStatus;
		this.timestamp = timestamp;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPublicId() {
		return publicId;
	}

	public void setPublicId(Long publicId) {
		this.publicId = publicId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public String getItemMsg() {
		return itemMsg;
	}

	public void setItemMsg(String itemMsg) {
		this.itemMsg = itemMsg;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getIsParent() {
		return isParent;
	}

	public void setIsParent(Integer isParent) {
		this.isParent = isParent;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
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

}
