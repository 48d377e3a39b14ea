/*
 * Posts an order confirmation to "merchant/orders" on the SDomain.getSupplyPoint() base and parses
 * the reply as a plain Result. Each ConfirmOrder getter is copied into mRequestArgs under a key of
 * the same name.
 */
package com.prinorio.cooperate.request.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.request.SDomain;

public class ConfirmOrderRequest extends PostJsonResultRequest<Result> {

    /**
     * 订单确认
     *
     * @param order    订单
     * @param listener 返回的处理
     */
    public ConfirmOrderRequest(ConfirmOrder order, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        // No Method is passed here, while GetSupplyOrderRequest uses the same "merchant/orders"
        // path with Method.GET to list orders.
        super(SDomain.getSupplyPoint(), "merchant/orders", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("delFlag", order.getDelFlag());
        mRequestArgs.put("merchantId", order.getMerchantId());
        mRequestArgs.put("orderActualPrice", order.getOrderActualPrice());
        mRequestArgs.put("orderTotalPrice", order.getOrderTotalPrice());
        mRequestArgs.put("payStatus", order.getPayStatus());
        mRequestArgs.put("personInCharge", order.getPersonInCharge());
        mRequestArgs.put("purchaseOrderId", order.getPurchaseOrderId());
        mRequestArgs.put("remark", order.getRemark());
        mRequestArgs.put("supplierId", order.getSupplierId());
        mRequestArgs.put("verifyStatus", order.getVerifyStatus());
        // The details list is stored exactly as order.getDetails() returns it. order must be
        // non-null, since every put dereferences it.
        mRequestArgs.put("details", order.getDetails());

    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
