package com.prinorio.cooperate.request.purchase;

import com.prinorio.cooperate.main.activity.purchase.SupplyOrder;
import com.prinorio.library.request.Result;

/**
 * Reply of GetOrderInfoRequest. data holds the one supply order with its lines.
 */
public class OrderInfoResult extends Result {
    private SupplyOrder data;

    public SupplyOrder getData() {
        return data;
    }
}
