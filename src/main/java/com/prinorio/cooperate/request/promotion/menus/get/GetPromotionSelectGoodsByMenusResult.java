/*
 * Reply model for the goods-by-menus request; data is the list of CheckStock entries returned for
 * the chosen menu and activity.
 */
package com.prinorio.cooperate.request.promotion.menus.get;

import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.library.request.Result;

import java.util.List;

public class GetPromotionSelectGoodsByMenusResult extends Result {
    public List<CheckStock> data;

    public GetPromotionSelectGoodsByMenusResult() {
    }
}
