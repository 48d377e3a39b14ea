/*
 * One page of a day's finance detail: the page position and total, plus scan-payment orders and
 * goods orders listed separately.
 */
package com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220;

import com.prinorio.library.request.NResult;

import java.util.List;

public class QueryEvDayFinanceDetailOrderV220Result extends NResult<QueryEvDayFinanceDetailOrderV220Result>{
    public int totalPage;
    public int pageNum;
    public List<ScanOrderInfoResponse> scanOrderInfoResponses;
    public List<GoodsOrderResponse> goodsOrderResponses;

}
