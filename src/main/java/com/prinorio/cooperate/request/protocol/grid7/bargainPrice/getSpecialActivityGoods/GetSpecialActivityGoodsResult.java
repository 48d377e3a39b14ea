/*
 * Reply of the activity-goods query: a Result whose specialActivityGoodsResponses list holds the
 * returned CheckStock entries.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivityGoods;

import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.library.request.Result;

import java.util.List;

public class GetSpecialActivityGoodsResult extends Result{

    public List<CheckStock> specialActivityGoodsResponses;
}
