/*
 * Event for a cart update; the no-argument constructor leaves requestGoods false.
 */
package com.prinorio.cooperate.entry.event;

/**
 * 购物车更新; requestGoods 为 true 时重新请求商品
 */
public class ShopCartUpDate {
    public boolean requestGoods;

    public ShopCartUpDate() {
    }

    public ShopCartUpDate(boolean requestGoods) {
        this.requestGoods = requestGoods;
    }
}
