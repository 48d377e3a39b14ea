/*
 * Prices a line where one item in every full group of quantity items is charged at discount tenths
 * of the list price.
 */
package com.prinorio.cooperate.entry.actgoods;

import com.prinorio.cooperate.entry.order.ShopCartGoods;

/**
 * 第 N 件 M 折（类型 7）：每满 N 件，其中一件打 M 折。
 */
public class FullDiscountActMode extends ShopActMode {

    public FullDiscountActMode(ShopCartGoods goods) {
        super(goods);
    }

    /**
     * @return 打折的件数
     */
    private int getDiscountCount() {
        int quantity = goods.getQuantity();
        if (quantity <= 0 || goods.getDiscount() <= 0) {
            return 0;
        }
        // Example: a quantity of 3 and a count of 7 give 2 discounted items; a zero quantity or
        // zero discount gives none, so there is no division by zero.
        return goods.getCount() / quantity;
    }

    @Override
    public double getUnitPrice() {
        return goods.getSmgPrice();
    }

    @Override
    public double getTotalPrice() {
        int discountCount = getDiscountCount();
        // Example: with price 10, count 7, quantity 3 and discount 8, the total is 5 × 10 + 2 × 10
        // × 8 / 10 = 66.
        return (goods.getCount() - discountCount) * goods.getSmgPrice()
                + discountCount * goods.getSmgPrice() * goods.getDiscount() / 10;
    }

    @Override
    public boolean isSpecialCount() {
        return getDiscountCount() > 0;
    }

    @Override
    protected int getTagColor() {
        return 0xFF00A0E9;
    }
}
