/*
 * Prices a cart line under a buy-and-get activity. A gift line (type 6) costs nothing and always
 * counts as earning the offer. Any other line costs the list price times its count, and it earns
 * the offer once its count reaches the buy quantity that getBuyQuantity finds.
 */
package com.prinorio.cooperate.entry.actgoods;

import com.prinorio.cooperate.entry.order.ShopCartGoods;

/**
 * 买赠：类型 4 为参加买赠的商品，5 为买的一项，6 为赠品。赠品不计价，其余按原价。
 */
public class BuyActMode extends ShopActMode {

    public BuyActMode(ShopCartGoods goods) {
        super(goods);
    }

    private boolean isGift() {
        return goods.getType() == 6;
    }

    /**
     * @return 买多少件可得赠品：取活动列表里第一项类型 5 的数量，没有时取本商品的数量
     */
    private int getBuyQuantity() {
        if (goods.getGoodsInfoResponses() != null) {
            for (ShopCartGoods item : goods.getGoodsInfoResponses()) {
                if (item.getType() == 5) {
                    return item.getQuantity();
                }
            }
        }
        return goods.getQuantity();
    }

    @Override
    public double getUnitPrice() {
        return isGift() ? 0 : goods.getSmgPrice();
    }

    @Override
    public double getTotalPrice() {
        return isGift() ? 0 : getListTotalPrice();
    }

    @Override
    public boolean isSpecialCount() {
        if (isGift()) {
            return true;
        }
        int quantity = getBuyQuantity();
        // Example: with a buy quantity of 3, a count of 2 gives false and a count of 3 gives true;
        // a buy quantity of 0 never qualifies.
        return quantity > 0 && goods.getCount() >= quantity;
    }

    @Override
    protected boolean hasTag(int type) {
        // 与 CarouseDataUtil 一致：类型 4、5 只有提示样式的标签
        return isGift() || type == 3;
    }

    @Override
    protected int getTagColor() {
        return 0xFF9B59D6;
    }
}
