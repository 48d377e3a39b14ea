/*
 * Holds one page of order-list models; the list starts empty rather than null.
 */
package com.prinorio.cooperate.request.protocol.queryOrderListPage;

import com.prinorio.library.request.NResult;

import java.util.ArrayList;
import java.util.List;

public class QueryOrderListPageResult extends NResult {

    public List<GoodsOrderResponseModel> goodsOrderResponses =new ArrayList<>();


}
