package com.prinorio.cooperate.entry.marketmgr;

import com.prinorio.library.request.Result;

/**
 * 商品信息：one goods item of the shop.
 */
public class MerchantGoodsInfo extends Result {
    public MerchantGoodsInfoModel data;
}
