/*
 * Contract a host screen implements so the cart overlay can reach its context, views, chat user,
 * request hooks and dismissal notice.
 */
package com.prinorio.cooperate.main.purchase.shopcart;

import android.content.Context;
import android.view.View;

import com.prinorio.cooperate.entry.ChatUser;

/**
 * 承载购物车的界面需要提供的接口
 */

public interface ShopCartContent {
    Context getContext();
    ChatUser getContentChatUser();

    void requestStart();
    void requestOver();

    void onShopCartDismiss();

    <T extends View> T findView(int id);
}
