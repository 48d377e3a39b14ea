/*
 * Event carrying the cart cache whose contents changed; it holds the same reference, not a copy.
 */
package com.prinorio.cooperate.entry.event;

import com.prinorio.cooperate.entry.purchase.ShopCartCache;

/**
 * 购物车内容变化, 界面重绘
 */
public class ShopCartRefreshing {
    public ShopCartCache shopCartCache;

    public ShopCartRefreshing(ShopCartCache shopCartCache) {
        this.shopCartCache = shopCartCache;
    }
}
