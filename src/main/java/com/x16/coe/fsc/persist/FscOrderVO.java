/*
 * Data holder for an order: its id and number, charge and address ids, total price, remark, two
 * status codes, an address text and its list of lines.
 */
package com.x16.coe.fsc.persist;

import java.util.List;

/**
 * An order with its lines.
 */
public class FscOrderVO extends FscVO {

	private Long id;
	private String orderNo;
	private Long chargeId;
	private Long addressId;
	/**
	 * Kept as set; nothing here sums the lines into the total.
	 */
	private Long totalPrice;
	private String remark;
	private Integer dealStatus;
	private Integer orderStatus;
	private String address;
	/**
	 * May be null or empty; the class does not build it.
	 */
	private List<FscOrderItemVO> orderItemVOList;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Long getChargeId() {
		return chargeId;
	}

	public void setChargeId(Long chargeId) {
		this.chargeId = chargeId;
	}

	public Long getAddressId() {
		return addressId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public Long getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getDealStatus() {
		return dealStatus;
	}

	public void setDealStatus(Integer dealStatus) {
		this.dealStatus = dealStatus;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public List<FscOrderItemVO> getOrderItemVOList() {
		return orderItemVOList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through this order.
	 */
	public void setOrderItemVOList(List<FscOrderItemVO> orderItemVOList) {
		this.orderItemVOList = orderItemVOList;
	}

}
