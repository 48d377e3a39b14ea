/*
 * Gives NResult<List<CheckStock>> a concrete class, since a parameterized type has no class
 * literal to pass to parseSimpleResponse.
 */
package com.prinorio.cooperate.request.promotion.search;

import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.library.request.NResult;

import java.util.List;

public class SearchPromotionGoodsByContentResult extends NResult<List<CheckStock>> {

}
