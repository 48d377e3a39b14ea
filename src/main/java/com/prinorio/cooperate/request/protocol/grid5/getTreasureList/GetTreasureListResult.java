/*
 * Holds the reply for the goods listing requests, both the menu/search request and the open-menu
 * request. The goods list starts empty rather than null.
 */
package com.prinorio.cooperate.request.protocol.grid5.getTreasureList;

import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.library.request.Result;

import java.util.ArrayList;
import java.util.List;

public class GetTreasureListResult extends Result{
    public List<MerchantGoodsInfoModel> merchantGoodsInfos=new ArrayList<MerchantGoodsInfoModel>();
}
