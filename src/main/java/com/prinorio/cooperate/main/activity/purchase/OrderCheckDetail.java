/*
 * Serializable holder for one detail id with its lack and return counts, filled by the constructor
 * into public fields.
 */
package com.prinorio.cooperate.main.activity.purchase;

import java.io.Serializable;

/**
 * 类描述: 核對订单详情
 */
public class OrderCheckDetail implements Serializable {

    public int detailId; //明细id
    public int lackQuantity; //缺货数量
    public int returnQuantity; //退货数量

    public OrderCheckDetail(int detailId,int lackQuantity,int returnQuantity){
        this.detailId=detailId;
        this.lackQuantity=lackQuantity;
        this.returnQuantity=returnQuantity;
    }
}
