/*
 * Holds the fields of one order detail reply, read only through getters; the class has no setters.
 * Boxed fields read as null when never assigned, while the double amounts read as 0.0. So a
 * missing id or status can be detected, but a missing price cannot.
 */
package com.prinorio.cooperate.request.order;

import com.prinorio.cooperate.entry.order.ShopCartGoods;
import com.prinorio.library.request.NResult;

import java.util.List;

public class OrderDetailsResult extends
		NResult<OrderDetailsResult> {

	/**
	 * May be null when no goods were assigned, so check it before iterating.
	 */
	private List<ShopCartGoods> goodsOrderDetailsResponses;

	private Long sgoid;

	private Long foId;

	private Integer guid;

	private Integer ciid;

	private Integer smiid;

	private String avatar;

	private String smiName;

	private String linkName;

	private Long linknamePhone;

	private String receiveAddress;

	private Long merchantPhone;

	private String smiShippingTime;

	private Integer payType;

	/**
	 * This amount and the others down to totalPrice are primitives and can never be null.
	 */
	private double urpPrice;

	private String sgoRemark;

	private double smiDistribution;

	private double fullAmount;

	private double reduceAmount;

	private double allPrice;

	private double totalPrice;

	private String createTime;

	/**
	 * payOnline is text, unlike the Integer payType above.
	 */
	private String payOnline;

	private Integer orderDetailCount;

	private String refundReason;
	
	private Integer smiConfirmArrive;
	
	/**
	 * This is boxed, so unboxing a null status into an int throws.
	 */
	private Integer sgoStatus;

	public List<ShopCartGoods> getGoodsOrderDetailsResponses() {
		return goodsOrderDetailsResponses;
	}

	public Long getSgoid() {
		return sgoid;
	}

	public Long getFoId() {
		return foId;
	}

	public Integer getGuid() {
		return guid;
	}

	public Integer getCiid() {
		return ciid;
	}

	public Integer getSmiid() {
		return smiid;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getSmiName() {
		return smiName;
	}

	public String getLinkName() {
		return linkName;
	}

	public Long getLinknamePhone() {
		return linknamePhone;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public Long getMerchantPhone() {
		return merchantPhone;
	}

	public String getSmiShippingTime() {
		return smiShippingTime;
	}

	public Integer getPayType() {
		return payType;
	}

	public double getUrpPrice() {
		return urpPrice;
	}

	public String getSgoRemark() {
		return sgoRemark;
	}

	public double getSmiDistribution() {
		return smiDistribution;
	}

	public double getFullAmount() {
		return fullAmount;
	}

	public double getReduceAmount() {
		return reduceAmount;
	}

	public double getAllPrice() {
		return allPrice;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getPayOnline() {
		return payOnline;
	}

	public Integer getOrderDetailCount() {
		return orderDetailCount;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public Integer getSmiConfirmArrive() {
		return smiConfirmArrive;
	}

	public Integer getSgoStatus() {
		return sgoStatus;
	}

}
