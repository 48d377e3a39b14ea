/*
 * Types the search reply's NResult payload as a list of MerchantGoodsInfoModel and adds no fields
 * of its own.
 */
package com.prinorio.cooperate.request.protocol.grid4.searchGoodsList;

import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.library.request.NResult;

import java.util.List;

public class SearchGoodsListResult extends NResult<List<MerchantGoodsInfoModel>> {
}
