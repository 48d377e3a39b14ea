package com.prinorio.cooperate.entry.marketmgr;

import java.io.Serializable;

/**
 * 店铺商品。Money fields are strings as the server sends them, except avgCost.
 */
public class MerchantGoodsInfoModel implements Serializable {
    //商品id
    public String sgiid;
    //商品图片
    public String sgiIcon;
    //商品名称
    public String sgiName;
    //商品描述
    public String smgDescribe;
    //售价
    public String smgPrice;
    //月销量
    public String smgSaleCount;
    //规格
    public String standard;
    //库存，null为未设置
    public Integer inventory;
    //状态：1销售中，0补货中，null未加入店铺
    public Integer smgStatus;
    //平均成本
    public Float avgCost;
    //条形码
    public String barCode;
    //一级分类名
    public String sgmfName;
    //二级分类名
    public String sgmsName;

    public String getSmgPrice() {
        return smgPrice;
    }

    /**
     * 成本价, the average cost as text; null when not set.
     */
    public String getCostPrice() {
        return avgCost == null ? null : String.valueOf(avgCost);
    }
}
