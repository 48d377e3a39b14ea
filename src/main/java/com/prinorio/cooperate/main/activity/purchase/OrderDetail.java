/*
 * Serializable data holder for one line of a purchase order: goods id, name, icon, spec, ordered
 * and actual quantities, actual price, and further counts and flags. It has only getters and
 * setters with no checks, so unset int and double fields read as 0 and strings as null.
 */
package com.prinorio.cooperate.main.activity.purchase;

import java.io.Serializable;

/**
 * Serializable lets it travel inside Intent extras, as part of the order that OrderInfoAct passes
 * to the next screen.
 */
public class OrderDetail implements Serializable {

    private int goodsId;
    private int orderDetailStatus;
    /**
     * actualQuantity and actualPrice are what OrderInfoAct's list displays; orderQuantity is kept
     * separately and is not shown there.
     */
    private int actualQuantity;
    private double actualPrice;
    private String standard;
    private int standardValue;
    private int purchaseOrderDetailId;
    private int purchaseOrderId;
    private int orderQuantity;
    private String sgiIcon;
    private String goodsName;
    /**
     * delFlag, numFlag and the status field are stored exactly as given; nothing here interprets
     * their values.
     */
    private int delFlag;
    private int lackQuantity;
    private int returnQuantity;
    private int numFlag;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(int purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getOrderDetailStatus() {
        return orderDetailStatus;
    }

    public void setOrderDetailStatus(int orderDetailStatus) {
        this.orderDetailStatus = orderDetailStatus;
    }

    public int getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(int actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public int getStandardValue() {
        return standardValue;
    }

    public void setStandardValue(int standardValue) {
        this.standardValue = standardValue;
    }

    public int getPurchaseOrderDetailId() {
        return purchaseOrderDetailId;
    }

    public void setPurchaseOrderDetailId(int purchaseOrderDetailId) {
        this.purchaseOrderDetailId = purchaseOrderDetailId;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getSgiIcon() {
        return sgiIcon;
    }

    public void setSgiIcon(String sgiIcon) {
        this.sgiIcon = sgiIcon;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getLackQuantity() {
        return lackQuantity;
    }

    public void setLackQuantity(int lackQuantity) {
        this.lackQuantity = lackQuantity;
    }

    public int getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(int returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public void setNumFlag(int numFlag) {
        this.numFlag = numFlag;
    }

    public int getNumFlag() {
        return numFlag;
    }
}
