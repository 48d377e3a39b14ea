package com.prinorio.cooperate.entry.marketmgr;

import com.prinorio.library.request.Result;

import java.util.List;

/**
 * 商品列表：one page of shop goods.
 */
public class MerchantGoods extends Result {
    public List<MerchantGoodsInfoModel> data;
}
