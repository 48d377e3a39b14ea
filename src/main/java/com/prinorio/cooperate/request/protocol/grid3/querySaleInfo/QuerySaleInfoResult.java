/*
 * Holds one page of sale info: the goods items plus totalCount, pageNum and totalPage for paging.
 */
package com.prinorio.cooperate.request.protocol.grid3.querySaleInfo;

import com.prinorio.library.request.NResult;

import java.util.List;

public class QuerySaleInfoResult extends NResult<QuerySaleInfoResult> {

    public int totalCount;
    public int pageNum;
    public int totalPage;

    public List<GoodsInfoResponseModel> goodsInfoResponses;

}
