/*
 * Holds the full detail of one fresh-goods order: buyer contact and address, the paid and total
 * amounts, integer codes for receive and pay modes, a cancel flag and the ordered lines as
 * OrderDetail items. Each field has a getter only.
 */
package com.prinorio.cooperate.entry;

import com.prinorio.cooperate.entry.mine.OrderDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Class: OrderFresh
 * Description:保鲜订单详情
 */
public class OrderFresh implements Serializable {
    private long foid;
    private String linkman;
    /**
     * Unlike the express records, the phone here is text.
     */
    private String phone;
    private String receiveAddress;
    // 实付金额
    private double totalPrice;
    // 订单总额
    private double allPrice;
    // 1 自提，其他为上门配送
    private int receiveType;
    // 自提地址或配送时间
    private String content;
    // 1 货到付款，其他为在线支付
    private int payType;
    // 1 已取消
    private int cancel;
    /**
     * It is never set in this class, so it stays null unless filled from outside, and the getter
     * returns it with no copy.
     */
    private List<OrderDetail> orderDetails;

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

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getContent() {
        return content;
    }

    public int getPayType() {
        return payType;
    }

    public int getCancel() {
        return cancel;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }
}
