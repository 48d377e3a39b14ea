/*
 * Reply of the stock search: a Result whose goodsInfoResponses list holds the matching CheckStock
 * records.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.searchGoodsInfo;

import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.library.request.Result;

import java.util.List;

/**
 * Class: SearchGoodsInfoResult <p>
 * Description: 搜索商品库存返回结果
 <p/>
 */
public class SearchGoodsInfoResult extends Result {

    public List<CheckStock> goodsInfoResponses;

}
