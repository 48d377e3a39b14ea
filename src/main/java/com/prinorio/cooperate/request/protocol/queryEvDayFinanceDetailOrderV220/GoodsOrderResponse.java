/*
 * One goods order in a day's finance detail, with its payment, delivery contact, status, service
 * fee and total.
 */
package com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220;

public class GoodsOrderResponse {
    public int payType;
    public long sgoid;
    public String receiveAddress;
    public String linkname;
    public int status; //  待接单、待发货、待收货订单，
    public float serviceCharge; // 待商家结算订单 需要显示服务费
    public String updateTime;
    public String totalPrice;
}
