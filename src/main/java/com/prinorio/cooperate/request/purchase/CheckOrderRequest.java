/*
 * Posts goods-check results for one order to "merchant/orders/check_goods" on the
 * SDomain.getSupplyPoint() base and parses the reply into a plain Result. Each OrderDetail is
 * reduced to an OrderCheckDetail holding only its detail id, lack quantity and return quantity.
 * The resulting list is sent as "details" beside "orderId".
 */
package com.prinorio.cooperate.request.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.main.activity.purchase.OrderCheckDetail;
import com.prinorio.cooperate.main.activity.purchase.OrderDetail;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.request.SDomain;

import java.util.ArrayList;

public class CheckOrderRequest extends PostJsonResultRequest<Result> {

    public CheckOrderRequest(int orderId, ArrayList<OrderDetail> list,
                             Response.Listener<Result> listener,
                             Response.ErrorListener errorListener) {
        super(SDomain.getSupplyPoint(), "merchant/orders/check_goods", listener, errorListener);
        mRequestArgs.put("orderId", orderId);
        ArrayList<OrderCheckDetail> details = new ArrayList<OrderCheckDetail>();
        // list must be non-null. An empty list still sends orderId together with an empty details
        // list.
        for (OrderDetail orderDetail : list) {
            OrderCheckDetail detail = new OrderCheckDetail(orderDetail.getPurchaseOrderDetailId(), orderDetail.getLackQuantity(), orderDetail.getReturnQuantity());
            details.add(detail);
        }
        mRequestArgs.put("details", details);
        putTokenToHeader();
        putUserVerifyCode();
    }


    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
