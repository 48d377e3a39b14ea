/*
 * Holds one fresh-goods delivery order as shown in lists: buyer contact and address, total price,
 * an admin remark, a cancel flag, and a receive type that decides how content is read.
 */
package com.prinorio.cooperate.entry.freshorder;

import java.io.Serializable;

/**
 * Class: FreshDeliveryOrder
 * Description:保鲜配送单
 */
public class FreshDeliveryOrder implements Serializable {
    private long foid;
    private String linkman;
    private String phone;
    private String receiveAddress;
    // 2 按日期配送，其他为配送方式
    private int receiveType;
    // 配送日期或配送方式的内容
    private String content;
    private String adminRemark;
    private double totalPrice;
    // 1 已取消
    private int cancel;

    public long getFoid() {
        return foid;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    /**
     * A receiveType of 2 means content holds a date; this code differs from OrderFresh, where 1
     * means self pickup.
     */
    public int getReceiveType() {
        return receiveType;
    }

    public String getContent() {
        return content;
    }

    public String getAdminRemark() {
        return adminRemark;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getCancel() {
        return cancel;
    }
}
