/*
 * Opens the shop settings screen from its home tile after stubbing the shop info reply with the
 * given shops, and can start the same screen again over other shops. DELIVERY and PICKUP are the
 * two shops the tests combine. openShop and reopen both wait for 阳光便利店, the name in DELIVERY, so
 * every call must include DELIVERY.
 */
package com.prinorio.cooperate.main.activity.shopset;

import android.app.Activity;
import android.content.Intent;

import com.prinorio.cooperate.main.activity.marketmanager.GoodsTestBase;

/** The shop settings screen opened from its home tile, over a shop the stand-in describes. */
public abstract class ShopSetTestBase extends GoodsTestBase {

    protected static final String DELIVERY = "{\"mctType\":5,\"smiName\":\"阳光便利店\",\"smiAddress\":\"幸福路1号\",\"smiPhone\":\"021-5555\","
            + "\"smiNotice\":\"欢迎光临\",\"smiShippingTime\":\"30分钟\",\"smiSendUp\":\"20\",\"smiDistribution\":\"5\","
            + "\"liveActionUrlResponses\":[\"http://img.example/old1.jpg\"]}";
    /**
     * Brings two opening periods and one served community, ciid 7.
     */
    protected static final String PICKUP = "{\"mctType\":1,\"smiName\":\"幸福自提点\",\"smiPhone\":\"13900000000\","
            + "\"storeShopHoursResponses\":[{\"startTime\":\"08:00\",\"endTime\":\"12:00\"},{\"startTime\":\"14:00\",\"endTime\":\"18:00\"}],"
            + "\"merchantCellResponses\":[{\"ciid\":\"7\",\"cellName\":\"阳光小区\"}]}";

    protected Activity openShop(String... shops) {
        answer(shops);
        Activity shop = openTile("店铺设置");
        waitFor(() -> server.last("v/store/getStoreShopInfo") != null);
        waitShown(shop, "阳光便利店");
        return shop;
    }

    /** The same screen opened again, as the home tile does, over another shop. */
    protected Activity reopen(Activity shop, String... shops) {
        answer(shops);
        // A copy of the first screen's intent starts a fresh instance, which reads the newly
        // registered reply.
        Activity again = start(new Intent(shop.getIntent()));
        waitShown(again, "阳光便利店");
        return again;
    }

    private void answer(String... shops) {
        // The given shops become merchantResponses in the order passed.
        server.answer("GET v/store/getStoreShopInfo", "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"merchantResponses\":["
                + String.join(",", shops) + "]}}");
    }
}
