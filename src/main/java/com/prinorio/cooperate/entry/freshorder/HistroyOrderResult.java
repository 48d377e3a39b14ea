/*
 * Wraps one page of history orders for a single day: the day's createTime text, its orders, and
 * startTime, which is the cursor for the next page.
 */
package com.prinorio.cooperate.entry.freshorder;

import com.prinorio.library.request.Result;

import java.util.List;

/**
 * Class: HistroyOrderResult
 * Description:一天的历史订单；startTime 为下一页的起始时间，0 表示没有更多
 */
public class HistroyOrderResult extends Result {
    private int startTime;
    private String createTime;
    private List<FreshDeliveryOrder> freshOrders;

    public int getStartTime() {
        return startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<FreshDeliveryOrder> getFreshOrders() {
        return freshOrders;
    }
}
