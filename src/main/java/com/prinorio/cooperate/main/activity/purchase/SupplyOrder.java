/*
 * Holds one supply order as a plain bean: order header fields, status integers and its list of
 * OrderDetail lines. OrderListAct receives a list of these from the supply-order response and
 * reads only createTime, orderActualPrice, goodsSum, details and purchaseOrderId. Every other
 * field is just stored and exposed through getters and setters.
 */
package com.prinorio.cooperate.main.activity.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only succeeds at run time if every OrderDetail held in details is serializable too.
 */
public class SupplyOrder implements Serializable {
    private String smiAddress;

    private String updateBy;

    /**
     * OrderListAct passes this to a Date constructor, so it is treated as milliseconds since the
     * epoch.
     */
    private long createTime;

    private double orderTotalPrice;

    private long updateTime;

    private String smiName;

    private String smiPhone;

    /**
     * This amount, not orderTotalPrice, is the one OrderListAct shows as the order's payment.
     */
    private double orderActualPrice;

    private String personInCharge;

    private int orderStatus;

    private String createBy;

    /**
     * Sent as the "orderId" extra when the order or any of its goods is tapped.
     */
    private int purchaseOrderId;

    /**
     * Shown as the goods count in the row label; it is read as stored, not counted from details.
     */
    private int goodsSum;

    private String realName;

    /**
     * The order list request takes its merchant id from store info; this field is only stored
     * here.
     */
    private int merchantId;

    private int verifyStatus;

    private int delFlag;

    /**
     * Lines shown in the nested goods list; a null value shows no goods rows, because the goods
     * adapter counts null as empty.
     */
    private List <OrderDetail> details;


    public String getSmiAddress() {
        return smiAddress;
    }

    public void setSmiAddress(String smiAddress) {
        this.smiAddress = smiAddress;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSmiName() {
        return smiName;
    }

    public void setSmiName(String smiName) {
        this.smiName = smiName;
    }

    public String getSmiPhone() {
        return smiPhone;
    }

    public void setSmiPhone(String smiPhone) {
        this.smiPhone = smiPhone;
    }

    public double getOrderActualPrice() {
        return orderActualPrice;
    }

    public void setOrderActualPrice(double orderActualPrice) {
        this.orderActualPrice = orderActualPrice;
    }

    public String getPersonInCharge() {
        return personInCharge;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(int purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(int goodsSum) {
        this.goodsSum = goodsSum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public List <OrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List <OrderDetail> details) {
        this.details = details;
    }
}
