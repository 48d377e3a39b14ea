/*
 * Public fields for a scanned order's goods lines, payment type, update time, totals and id.
 */
package com.prinorio.cooperate.entry.order;

import java.util.List;

public class ScanOrderInfoResponse {
    public List<GoodsList> goodsOrderDetailsResponses;
    public String payType;
    public String updateTime;
    public double totalPrice;
    public String totalCount;
    public long sgoid;
}
