/*
 * Groups one day's fresh-goods delivery orders under that day's createTime, kept as text. Both
 * fields are read-only, and the list stays null unless it is filled from outside.
 */
package com.prinorio.cooperate.entry.freshorder;

import java.io.Serializable;
import java.util.List;

/**
 * Class: FreshDeliveryDay
 * Description:某一天的待配送单
 */
public class FreshDeliveryDay implements Serializable {
    private String createTime;
    private List<FreshDeliveryOrder> freshOrders;

    public String getCreateTime() {
        return createTime;
    }

    public List<FreshDeliveryOrder> getFreshOrders() {
        return freshOrders;
    }
}
