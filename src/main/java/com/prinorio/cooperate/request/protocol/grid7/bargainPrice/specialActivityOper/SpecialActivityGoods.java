/*
 * Plain string field holder for one goods line of a special-price activity. The OName annotation
 * gives it the name specialActivityGoodsRequest.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.specialActivityOper;

import com.prinorio.library.utils.annotation.OName;

@OName(value = "specialActivityGoodsRequest")
public class SpecialActivityGoods {

    public String smgPrice;//价格

    public String status;//状态

    public String sgiid;//商品子ID

    public String limitBuyCount;//限购数量

    public String specialPrice;//特价
}
