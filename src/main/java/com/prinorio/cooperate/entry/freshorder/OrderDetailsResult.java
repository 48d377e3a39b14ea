/*
 * Wraps a reply that holds one OrderFresh, which the getter returns with no copy.
 */
package com.prinorio.cooperate.entry.freshorder;

import com.prinorio.cooperate.entry.OrderFresh;
import com.prinorio.library.request.Result;

/**
 * Class: OrderDetailsResult
 * Description:保鲜订单详情
 */
public class OrderDetailsResult extends Result {
    private OrderFresh freshOrder;

    public OrderFresh getFreshOrder() {
        return freshOrder;
    }
}
