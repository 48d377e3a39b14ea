/*
 * Describes one supplier's goods item as database columns, and it can also be serialized. There
 * are two price paths: getUnitPrice returns costPrice, which cart totals use, while getSmgPrice
 * returns the special price when isDiscountGoods holds and the list price otherwise. A special
 * applies only when both smgSpecials and restrictCount are set and the purchase limit, with
 * negatives read as zero, is not zero. showDiscountTag needs only both to be set. Two items are
 * equal when their sgiid values match.
 */
package com.prinorio.cooperate.entry.purchase.goods;

import com.prinorio.library.utils.MoneyTextUtil;

import java.io.Serializable;

import org.xutils.db.annotation.Column;

/**
 * 供应商商品
 */
public class SupplyGoods implements Serializable {

    private static final long serialVersionUID = 235167529081520L;

    @Column(name = "goodsId")
    public int goodsId;

    @Column(name = "smiid")
    public int supplierId;//供应商id

    @Column(name = "sgiid")
    protected int sgiid;

    @Column(name = "sgiIcon")
    protected String sgiIcon;

    @Column(name = "sgiName")
    protected String sgiName;

    @Column(name = "smgPrice")
    protected double smgPrice;

    @Column(name = "smgStatus")
    protected int goodsStatus;

    // Not a column: the database layer reads a column through its getter, and getInventory
    // answers text, so the row could not be written.
    protected double inventory;

    /**
     * 销售量
     */
    protected int smgSaleCount;

    @Column(name = "smgSpecials")
    protected Double smgSpecials;

    @Column(name = "restrictCount")
    protected Double restrictCount;

    public int isSpecial;

    public int delFlag;

    @Column(name = "standard")
    public String standard;

    @Column(name = "standardValue")
    public int standardValue;

    @Column(name = "minOrderQuantity")
    public int minOrderQuantity;

    @Column(name = "costPrice")
    public double costPrice;


    /**
     * Cart totals use this cost price, not the list or special price from getSmgPrice.
     */
    public double getUnitPrice() {
        return costPrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getStandard() {
        return standard;
    }

    public int getStandardValue() {
        return standardValue;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public int getDelFlag() {
        return delFlag;
    }

    /**
     * Writes supplierId, whose column is named smiid.
     */
    public void setSmiid(int smiid) {
        this.supplierId = smiid;
    }

    /**
     * Answers the inventory as text from MoneyTextUtil.getText, not as a number.
     */
    public String getInventory() {
        return MoneyTextUtil.getText(inventory, 2);
    }

    public void setInventory(double inventory) {
        this.inventory = inventory;
    }

    public int getSmgSaleCount() {
        return smgSaleCount;
    }

    public void setSmgSaleCount(int smgSaleCount) {
        this.smgSaleCount = smgSaleCount;
    }

    public int getSgiid() {
        return sgiid;
    }

    public String getSgiIcon() {
        return sgiIcon;
    }

    public String getSgiName() {
        return sgiName;
    }


    public double getSmgPrice() {
        // smgSpecials can be unboxed here without meeting null, because isDiscountGoods has
        // already checked it.
        if (isDiscountGoods()) {
            return smgSpecials;
        }
        return smgPrice;
    }

    /**
     * Always the stored list price, whatever special is set.
     */
    public double getRealSmgPrice() {
        return smgPrice;
    }

    public void setSgiid(int sgiid) {
        this.sgiid = sgiid;
    }


    public void setSgiIcon(String sgiIcon) {
        this.sgiIcon = sgiIcon;
    }

    public void setSgiName(String sgiName) {
        this.sgiName = sgiName;
    }


    public void setSmgPrice(double smgPrice) {
        this.smgPrice = smgPrice;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public Double getSmgSpecials() {
        return smgSpecials;
    }

    public void setSmgSpecials(Double smgSpecials) {
        this.smgSpecials = smgSpecials;
    }

    public Double getRestrictCount() {
        // Null and negative limits both read as 0, so callers never get null: -1 gives 0.0 and 3.0
        // gives 3.0.
        if (restrictCount == null || restrictCount < 0) {
            return 0d;
        }
        return restrictCount;
    }

    public void setRestrictCount(Double restrictCount) {
        this.restrictCount = restrictCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof SupplyGoods) {
            // Only sgiid is compared, so records of the same item from different suppliers count
            // as equal.
            return ((SupplyGoods) obj).sgiid == this.sgiid;
        }
        // Any other object, including null, falls through to identity comparison, which gives
        // false.
        return super.equals(obj);
    }

    /**
     * 是否是特价商品【购买限制必须大于0，特价不为null】
     */
    public boolean isDiscountGoods() {
        // A special of 8.5 with a limit of 0 gives false here, while showDiscountTag still gives
        // true.
        return smgSpecials != null && restrictCount != null && getRestrictCount() != 0;
    }

    /**
     * 是否展示特价标签
     */
    public boolean showDiscountTag() {
        return smgSpecials != null && restrictCount != null;
    }
}
