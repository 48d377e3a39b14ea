/*
 * Plain holder for one goods item's display details: name, spec, icon, price, sales, stock,
 * production date and shelf life. The constructor fills every field except sgiIcon, which stays
 * null until it is set directly.
 */
package com.prinorio.cooperate.entry.stock;

public class GoodsInfoAndOrderDetail {
    /**
     * 商品名称
     */
    public String sgiName;
    /**
     * 规格
     */
    public String smgDescribe;
    /**
     * 商品封面
     */
    public String sgiIcon;
    /**
     * 售价
     */
    public double smgPrice;
    /**
     * 销售量
     */
    public String smgSaleCount;
    /**
     * 库存
     */
    public double surplus;
    /**
     * 生产日期
     */
    public String productionDate;
    /**
     * 保质期
     */
    public String shelfLife;

    public GoodsInfoAndOrderDetail(String sgiName, String smgDescribe, double smgPrice, String productionDate, String shelfLife, String smgSaleCount, double surplus) {
        this.sgiName = sgiName;
        this.smgDescribe = smgDescribe;
        this.smgPrice = smgPrice;
        this.productionDate = productionDate;
        this.shelfLife = shelfLife;
        this.smgSaleCount = smgSaleCount;
        this.surplus = surplus;
    }
}
