/*
 * Wraps a reply that holds the waiting orders as one FreshDeliveryDay per day.
 */
package com.prinorio.cooperate.entry.freshorder;

import com.prinorio.library.request.Result;

import java.util.List;

/**
 * Class: WaitOrderResult
 * Description:待配送单，按天分组
 */
public class WaitOrderResult extends Result {
    private List<FreshDeliveryDay> waitOrders;

    public List<FreshDeliveryDay> getWaitOrders() {
        return waitOrders;
    }
}
