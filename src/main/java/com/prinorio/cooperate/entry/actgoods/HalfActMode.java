/*
 * Prices a line where every second item costs half.
 */
package com.prinorio.cooperate.entry.actgoods;

import com.prinorio.cooperate.entry.order.ShopCartGoods;

/**
 * 第二件半价（类型 3）：每两件中一件半价，例如 3 件按 2.5 件计价。
 */
public class HalfActMode extends ShopActMode {

    public HalfActMode(ShopCartGoods goods) {
        super(goods);
    }

    @Override
    public double getUnitPrice() {
        return goods.getSmgPrice();
    }

    @Override
    public double getTotalPrice() {
        int count = goods.getCount();
        int half = count / 2;
        // Example: with price 10 and count 3, half = 1, so 2 × 10 + 1 × 10 / 2 = 25; a count of 1
        // has no half-price item.
        return (count - half) * goods.getSmgPrice() + half * goods.getSmgPrice() / 2;
    }

    @Override
    public boolean isSpecialCount() {
        return goods.getCount() >= 2;
    }

    @Override
    protected int getTagColor() {
        return 0xFFFF8A00;
    }
}
