package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper;

/**
 * One item of a discount edit. RequestArgs in DiscountAvtivityOperReq does not use this class: its
 * nested class of the same name shadows this one.
 */
public class DiscountActivityDetailRequest {
    /**
     * "status": "删除|新增(选择商品)|修改|无变更",
     * "sdadid":"店折明细id",
     * "sgmfid":"商品id,所选商品不可重复",
     * "discount":"所选商品折扣金额"
     */

    //删除｜新增（选择商品）｜修改｜无变更
    public String status;
    //店折明细id
    public String sdadid;
    //商品id,所选商品不可重复
    public String sgmfid;
    //所选商品折扣金额
    public String discount;


}
