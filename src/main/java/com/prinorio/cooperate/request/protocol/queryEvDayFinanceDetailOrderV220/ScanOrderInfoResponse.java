/*
 * One scan-payment order in a day's finance detail.
 */
package com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220;

public class ScanOrderInfoResponse {
    public String totalPrice;
    public String totalCount;
    public String payType;
    public long sgoid;
    public String updateTime;
}
