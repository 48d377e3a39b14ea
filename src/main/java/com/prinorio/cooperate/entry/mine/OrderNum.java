/*
 * Per-date order count exposed through MineNum. getNum renders the integer as its decimal string,
 * so 12 becomes "12".
 */
package com.prinorio.cooperate.entry.mine;

/**
 * Class: OrderNum
 * Description:订单数
 */
public class OrderNum implements MineNum {
    private String statisticsDate;
    private int orderCount;

    @Override
    public String getDate() {
        return statisticsDate;
    }

    @Override
    public String getNum() {
        return String.valueOf(orderCount);
    }
}
