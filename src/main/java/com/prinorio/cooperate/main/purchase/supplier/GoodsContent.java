/*
 * Supplies GoodsAdapter with the host's ShopCartHolder and its Activity.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.app.Activity;

import com.prinorio.cooperate.main.purchase.shopcart.ShopCartHolder;

public interface GoodsContent {

    ShopCartHolder getCartHolder();

    Activity getContext();
}
