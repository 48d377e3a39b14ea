/*
 * Prices a line at the activity unit price for as many items as the purchase limit allows, and at
 * the list price for the rest.
 */
package com.prinorio.cooperate.entry.actgoods;

import com.prinorio.cooperate.entry.order.ShopCartGoods;

/**
 * 特价（类型 1）和折扣（类型 2）。限购时只有剩余限购数量按活动价，其余按原价。
 */
public class SpecialActMode extends ShopActMode {

    public SpecialActMode(ShopCartGoods goods) {
        super(goods);
    }

    @Override
    public double getUnitPrice() {
        // 折扣以十分制表示，8 折为原价 × 8 / 10
        if (goods.getType() == 2 && goods.getDiscount() > 0) {
            return goods.getSmgPrice() * goods.getDiscount() / 10;
        }
        return goods.getSmgSpecials();
    }

    /**
     * @return 按活动价计算的数量
     */
    public double getSpecialCount() {
        if (goods.isUnlimitedCount()) {
            return goods.getCount();
        }
        // Example: a count of 5 with a restrict count of 2 gives 2 items at the activity price; a
        // restrict count of 0 gives none.
        return Math.min(goods.getCount(), goods.getRestrictCount());
    }

    @Override
    public double getTotalPrice() {
        double special = getSpecialCount();
        // Example: with unit price 6, list price 10, count 5 and special 2, the total is 2 × 6 + 3
        // × 10 = 42.
        return special * getUnitPrice() + (goods.getCount() - special) * goods.getSmgPrice();
    }

    @Override
    public boolean isSpecialCount() {
        return getSpecialCount() > 0;
    }

    @Override
    protected int getTagColor() {
        return goods.getType() == 2 ? 0xFF2DB86B : 0xFFFF4545;
    }
}
