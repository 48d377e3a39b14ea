/*
 * Serializable, getter-only pair of a name and a buy count. With no setters or constructor, the
 * fields start as null and 0 unless filled reflectively.
 */
package com.prinorio.cooperate.entry.mine;

import java.io.Serializable;

/**
 * Class: OrderDetail
 * Description:订单详情
 */
public class OrderDetail implements Serializable {

    private String fiName;
    // 购买数量
    private int buyCount;

    public String getFiName() {
        return fiName;
    }

    public int getBuyCount() {
        return buyCount;
    }


}
