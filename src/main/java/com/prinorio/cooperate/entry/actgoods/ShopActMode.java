package com.prinorio.cooperate.entry.actgoods;

import com.prinorio.cooperate.entry.order.ShopCartGoods;

/**
 * Pricing of one goods line under its activity type (ShopCartGoods.getType()). A mode is built for
 * one type and reads count and prices from the goods each time, so it follows later changes.
 */
public abstract class ShopActMode {
    protected final ShopCartGoods goods;
    private final int actType;

    public ShopActMode(ShopCartGoods goods) {
        this.goods = goods;
        this.actType = goods.getType();
    }

    public boolean isSameActType(int type) {
        return actType == type;
    }

    /**
     * @return 活动单价
     */
    public abstract double getUnitPrice();

    /**
     * @return 当前数量按活动计算的总价
     */
    public abstract double getTotalPrice();

    /**
     * @return 当前数量是否享受到活动
     */
    public abstract boolean isSpecialCount();

    /**
     * @return 活动提示，第一个字为标签字；没有时为空字符串
     */
    public String popSpaceHint() {
        return "";
    }

    /**
     * Colour (ARGB) of this activity's tag.
     *
     * @param defColor 没有该样式标签时返回的颜色
     * @param type     标签样式，同 CarouseDataUtil：1 短标签 2 长标签 3 提示
     */
    public int getGoodsTagRes(int defColor, int type) {
        return hasTag(type) ? getTagColor() : defColor;
    }

    protected boolean hasTag(int type) {
        return true;
    }

    protected abstract int getTagColor();

    protected double getListTotalPrice() {
        return goods.getSmgPrice() * goods.getCount();
    }
}
