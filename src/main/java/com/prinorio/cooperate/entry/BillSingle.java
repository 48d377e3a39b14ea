/*
 * Holds one order of a bill statement: an id, a creation time, two amounts, a contact name and a
 * cancel flag, each readable through a getter; there are no setters and no constructor taking
 * values.
 */
package com.prinorio.cooperate.entry;

/**
 * 流水账单中的一笔订单
 */
public class BillSingle {
    private long foid;
    /** 下单时间，毫秒 */
    private long createTime;
    /** 订单总价 */
    private double allPrice;
    /** 应收金额 */
    private double totalPrice;
    private String linkman;
    /** 订单是否已取消 */
    private boolean cancel;

    public long getFoid() {
        return foid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getLinkman() {
        return linkman;
    }

    public boolean getCancel() {
        return cancel;
    }
}
