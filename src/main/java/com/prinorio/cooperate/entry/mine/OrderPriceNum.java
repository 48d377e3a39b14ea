/*
 * Per-date order total exposed through MineNum. getNum formats the double price with MoneyTextUtil
 * rather than String.valueOf.
 */
package com.prinorio.cooperate.entry.mine;

import com.prinorio.library.utils.MoneyTextUtil;

/**
 * Class: OrderPriceNum
 * Description:订单金额
 */
public class OrderPriceNum implements MineNum {
    private String statisticsDate;
    private double totalPrice;

    @Override
    public String getNum() {
        return MoneyTextUtil.getMoneyText(totalPrice);
    }

    @Override
    public String getDate() {
        return statisticsDate;
    }
}
