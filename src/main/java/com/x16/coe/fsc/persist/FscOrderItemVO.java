/*
 * Data holder for one order line: its id, the order id it carries, an item type and id, a title, a
 * quantity and a price.
 */
package com.x16.coe.fsc.persist;

/**
 * One line of an order.
 */
public class FscOrderItemVO extends FscVO {

	private Long id;
	private Long orderId;
	private Integer itemType;
	private Long itemId;
	private String title;
	/**
	 * Quantity and price are boxed Longs; unboxing an unset one throws NullPointerException.
	 */
	private Long num;
	private Long price;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getNum() {
		return num;
	}

	public void setNum(Long num) {
		this.num = num;
	}

	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

}
