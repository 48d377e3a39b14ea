/*
 * Extends the supplier goods record with a purchase count and a cached line total, stored in the
 * shop_cart_goods table. addCount and reduceCount move the count in steps of minOrderQuantity and
 * keep the cached total in line with costPrice. setCount clears the cache, so the next total is
 * recomputed from the count.
 */
package com.prinorio.cooperate.entry.purchase.goods;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 进货单商品
 */
@Table(name = "shop_cart_goods")
public class ShopCartGoods extends SupplyGoods {

    @Column(autoGen = false, isId = true, name = "id")
    private String shopGoodsId;

    @Column(name = "count")
    private int buyCount;

    private double totalPrice;

    /**
     * shopGoodsId= supplierId + "." + sgiid
     */
    public String getShopGoodsId() {
        return this.supplierId + "." + this.sgiid;
    }


    /**
     * shopGoodsId= supplierId + "." + sgiid
     */
    public void setShopGoodsId(String shopGoodsId) {
        this.shopGoodsId = shopGoodsId;
    }

    public void setCount(int count) {
        this.buyCount = count;
        // Zero means no cached total, so the next addCount, reduceCount or getTotalPrice(false)
        // recomputes it from the count.
        this.totalPrice = 0;
    }

    public int getCount() {
        return buyCount;
    }

    public void syncFromGoods(SupplyGoods fromGoods) {
        setSgiid(fromGoods.sgiid);
        setSgiIcon(fromGoods.sgiIcon);
        setSgiName(fromGoods.sgiName);
        setSmgPrice(fromGoods.smgPrice);
        setGoodsStatus(fromGoods.goodsStatus);
        setInventory(fromGoods.inventory);
        setSmgSpecials(fromGoods.smgSpecials);
        setRestrictCount(fromGoods.restrictCount);
    }

    public void syncToCartGoods(ShopCartGoods cartGoods) {
        // Copies this record's item fields into cartGoods first, then takes its key, supplier and
        // count; setCount also clears this record's cached total.
        cartGoods.syncFromGoods(this);
        shopGoodsId = cartGoods.getShopGoodsId();
        supplierId = cartGoods.supplierId;
        setCount(cartGoods.buyCount);
    }

    public boolean addCount() {
        // Refuses a step that would pass 9999: with 9995 in the cart and a step of 6, nothing
        // changes and false is returned.
        if (buyCount + minOrderQuantity > 9999) {
            return false;
        }
        buyCount += minOrderQuantity;
        //重新计算总价金额
        if (totalPrice == 0) {
            // With no cached total, the whole total is recomputed from the new count; otherwise
            // only one step's price is added.
            totalPrice = getTotalPrice(false);
        } else {
            totalPrice += minOrderQuantity * getUnitPrice();
        }

        return true;
    }

    public boolean reduceCount() {
        if (buyCount > 0) {
            buyCount -= minOrderQuantity;
            //重新计算总价金额
            if (totalPrice == 0) {
                totalPrice = getTotalPrice(false);
            } else {
                totalPrice -= minOrderQuantity * getUnitPrice();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the cached total unless it is zero or sync is true; then it multiplies costPrice by
     * the count, so 2.5 and 6 give 15.0.
     */
    public double getTotalPrice(boolean sync) {
        if (totalPrice != 0 && !sync) {
            return totalPrice;
        }
        return getUnitPrice() * buyCount;
    }
}
