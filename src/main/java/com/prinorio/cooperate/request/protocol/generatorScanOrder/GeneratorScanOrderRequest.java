/*
 * Creates a scan order by posting to v/generatorScanOrder.do the list of goods lines, the pay type
 * and the total price, and parses the reply, which carries sgoid, into GeneratorScanOrderResult.
 */
package com.prinorio.cooperate.request.protocol.generatorScanOrder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.utils.HttpAinUtil;

import java.util.ArrayList;
import java.util.List;

public class GeneratorScanOrderRequest extends PostResultRequest<GeneratorScanOrderResult> {

  public static final String URL = "v/generatorScanOrder.do";

  public GeneratorScanOrderRequest(List<GoodsOrderDetailsRequest> goodsOrderDetailsRequests, String payType, String totalPrice, Response.Listener<GeneratorScanOrderResult> listener, Response.ErrorListener errorListener) {
    super(URL,listener,errorListener);
    putUserVerifyCode();
    // A fresh mParamsList replaces any earlier one. It holds the goods lines, turned into list
    // parameters by HttpAinUtil.getListParams under the name goodsOrderDetailsRequests, separate
    // from the flat mRequestArgs map.
    mParamsList = new ArrayList<>();
    mParamsList.add(HttpAinUtil.getListParams(goodsOrderDetailsRequests, "goodsOrderDetailsRequests"));
    mRequestArgs.put("payType",payType);
    mRequestArgs.put("totalPrice",totalPrice);
  }

  @Override
  protected Response<GeneratorScanOrderResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,GeneratorScanOrderResult.class);
  }
}
