/*
 * Serializable order made of header values (merchant, supplier, two prices, person in charge) and
 * a list of DetailsEntity lines. Only merchantId, the two prices, personInCharge, supplierId and
 * details can be set. delFlag, payStatus, purchaseOrderId, remark and verifyStatus have getters
 * alone, so an order built in code keeps them at 0 or null. DetailsEntity is the reverse, with
 * setters and no getters.
 */
package com.prinorio.cooperate.request.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * A purchase order built from one store's cart and posted by ConfirmOrderRequest. Fields the
 * confirm screen does not set keep their defaults.
 */
public class ConfirmOrder implements Serializable {

    private int delFlag;
    private int merchantId;
    private double orderActualPrice;
    private double orderTotalPrice;
    private int payStatus;
    private String personInCharge;
    private int purchaseOrderId;
    private String remark;
    private int supplierId;
    private int verifyStatus;
    /**
     * Null until setDetails is called. DetailsEntity must stay Serializable: serializing the order
     * also serializes each line, and a non-serializable element would make that fail.
     */
    private List<DetailsEntity> details;

    public int getDelFlag() {
        return delFlag;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public double getOrderActualPrice() {
        return orderActualPrice;
    }

    public void setOrderActualPrice(double orderActualPrice) {
        this.orderActualPrice = orderActualPrice;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPersonInCharge() {
        return personInCharge;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public int getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list itself, not a copy, so lines added to it later become part of this
     * order, and getDetails hands out that same list.
     */
    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    /**
     * One order line: the goods, its standard, and the ordered and actual price and quantity.
     */
    public static class DetailsEntity implements Serializable {
        /**
         * Ordered and actual price and quantity are separate fields, set one by one; nothing here
         * links them, checks that they match or rejects negatives.
         */
        private double actualPrice;
        private double orderPrice;
        private int actualQuantity;
        private int orderQuantity;
        private int goodsId;
        private String standard;
        private String goodsName;

        public void setActualPrice(double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setActualQuantity(int actualQuantity) {
            this.actualQuantity = actualQuantity;
        }

        public void setOrderQuantity(int orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
