/*
 * Holds one week's repayment summary: the total amount, the delivered order count and the
 * cancelled order count, read-only.
 */
package com.prinorio.cooperate.entry;

/**
 * 一周的回款汇总
 */
public class WeekTotal {
    /** 总金额 */
    private double amount;
    /** 已配送单数 */
    private int orderCount;
    /** 配送异常(取消)单数 */
    private int cancelCount;

    public double getAmount() {
        return amount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getCancelCount() {
        return cancelCount;
    }
}
