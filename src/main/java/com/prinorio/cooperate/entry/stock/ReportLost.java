/*
 * Holds one lost-goods report line for a stock check: display details, stock before counting, lost
 * count, prices, extra cost, report time and ids, mostly as text. The constructor sets only
 * stockCheckid; every other field is assigned directly.
 */
package com.prinorio.cooperate.entry.stock;

/**
 * 核报丢失上报
 */

public class ReportLost {
    public String sgiIcon;
    public String sgiName;
    public String smgDescribe;
    public String smiid;
    /**
     * 盘点前库存
     */
    public String beforeLossInventory;
    /**
     * 丢失数量
     */
    public String loseCount;
    /**
     * 原价
     */
    public String costPrice;
    /**
     *加收运费
     */
    public String addBusinessCost;
    /**
     * 核报时间(单据添加时间)
     */
    public String takeTime;
    /**
     * 盘点id
     */
    public int stockCheckid;
    /**
     * 商品id
     */
    public int goodsId;
    public String checkTotalCount;
    public String realSubCount;
    public String realSubTotalGoodsCount;


    public ReportLost(int stockCheckid) {
        this.stockCheckid = stockCheckid;
    }


}
