/*
 * Checks the shop settings screen over the delivery shop and pickup point from ShopSetTestBase:
 * which texts show, how editing the notice and the three picture slots shape the PUT sent on
 * submit, and when leaving asks first. Pictures come from a gallery primed by galleryHolds and go
 * through a stubbed upload whose reply names the new picture; waitUploaded takes the running total
 * of uploads in the test. slot reads one entry of the liveActionUrlRequests array.
 */
package com.prinorio.cooperate.main.activity.shopset;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinorio.cooperate.R;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shop settings: what a delivery and a pickup shop show, editing notice and pictures, leaving unsaved. */
public class ShopSetTest extends ShopSetTestBase {

    /**
     * The title bar's third right button submits; it stays disabled until something changes.
     */
    private static TextView submit(Activity shop) {
        return shop.findViewById(R.id.right_btn_3);
    }

    @Test
    public void showShopSettings() {
        Activity shop = openShop(DELIVERY, PICKUP);
        assertEquals(ShopSetAct.class, shop.getClass());
        assertEquals("501", server.last("v/store/getStoreShopInfo").arg("smiid"));
        String shown = visibleText(shop);
        // 约30分钟送达 wraps the 30分钟 of DELIVERY, and every hours row and community row carries its
        // own 删除 button.
        for (String s : new String[]{"阳光便利店", "幸福路1号", "021-5555", "欢迎光临", "约30分钟送达", "20", "5",
                "幸福自提点", "13900000000", "08:00~12:00,14:00~18:00", "\n08:00~12:00\n删除\n14:00~18:00\n删除\n", "阳光小区\n删除\n"})
            assertTrue(s + " in\n" + shown, shown.contains(s));
        assertFalse(submit(shop).isEnabled());

        // A delivery shop without a pickup point hides the pickup part.
        Activity deliveryOnly = reopen(shop, DELIVERY);
        assertEquals(View.GONE, deliveryOnly.findViewById(R.id.five).getVisibility());
    }

    @Test
    public void editNoticeAndPicturesThenSubmit() throws Exception {
        Activity shop = openShop(DELIVERY, PICKUP);
        ((EditText) shop.findViewById(R.id.gonggao)).setText("今日特价");
        // Editing the notice alone enables submit.
        assertTrue(submit(shop).isEnabled());
        galleryHolds();
        server.answer("POST v/util/fileUpload", uploaded("http://img.example/new2.jpg"));
        shop.findViewById(R.id.pic2).performClick();
        waitUploaded(1);
        // pic2 was empty, so the upload names no picture it replaces.
        assertNull(server.last("v/util/fileUpload").arg("oldUrl"));

        submit(shop).performClick();
        waitFor(() -> server.last("v/store/editStoreShopInfo") != null);
        StubServer.Recorded put = server.last("v/store/editStoreShopInfo");
        assertEquals("PUT", put.method);
        assertEquals("今日特价", put.arg("smiNotice"));
        // Pictures are sent as a JSON array of slots, each with the picture it replaces and the
        // latest one.
        JsonArray slots = JsonParser.parseString(put.arg("liveActionUrlRequests")).getAsJsonArray();
        // An untouched slot sends its existing picture as both old and latest.
        assertEquals("http://img.example/old1.jpg", slot(slots, 0, "oldPicUrl"));
        assertEquals("http://img.example/old1.jpg", slot(slots, 0, "latestPicUrl"));
        assertEquals("http://img.example/new2.jpg", slot(slots, 1, "latestPicUrl"));
        // The newly filled slot has no old picture.
        assertNull(slot(slots, 1, "oldPicUrl"));
        // The screen closes after a successful save.
        waitFor(shop::isFinishing);
        assertEquals("提交成功", toast());
    }

    private static String slot(JsonArray slots, int i, String key) {
        JsonObject o = slots.get(i).getAsJsonObject();
        // Returns null for both a missing key and a JSON null, so assertNull accepts either form.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A replaced picture keeps its slot; new pictures on empty views each fill their own slot. */
    @Test
    public void pictureSlots() throws Exception {
        Activity shop = openShop(DELIVERY, PICKUP);
        galleryHolds();
        server.answer("POST v/util/fileUpload", uploaded("http://img.example/new1.jpg"));
        shop.findViewById(R.id.pic1).performClick();
        waitUploaded(1);
        assertEquals("http://img.example/old1.jpg", server.last("v/util/fileUpload").arg("oldUrl"));
        // Counts uploads so far; each waitUploaded call gets the new total.
        int uploads = 1;
        for (String pic : new String[]{"new2", "new3"}) {
            server.answer("POST v/util/fileUpload", uploaded("http://img.example/" + pic + ".jpg"));
            int n = ++uploads;
            shop.findViewById(pic.equals("new2") ? R.id.pic2 : R.id.pic3).performClick();
            waitUploaded(n);
        }
        // Replacing the first picture again sends the last upload as the one it replaces.
        server.answer("POST v/util/fileUpload", uploaded("http://img.example/new1b.jpg"));
        shop.findViewById(R.id.pic1).performClick();
        waitUploaded(4);
        // The second replacement of pic1 names new1, the upload it replaces, not the original
        // old1.
        assertEquals("http://img.example/new1.jpg", server.last("v/util/fileUpload").arg("oldUrl"));

        submit(shop).performClick();
        waitFor(() -> server.last("v/store/editStoreShopInfo") != null);
        JsonArray slots = JsonParser.parseString(server.last("v/store/editStoreShopInfo").arg("liveActionUrlRequests")).getAsJsonArray();
        // The slot still reports old1 as its old picture, with new1b as latest, so the PUT carries
        // the net change.
        assertEquals("http://img.example/old1.jpg", slot(slots, 0, "oldPicUrl"));
        assertEquals("http://img.example/new1b.jpg", slot(slots, 0, "latestPicUrl"));
        assertEquals("http://img.example/new2.jpg", slot(slots, 1, "latestPicUrl"));
        assertEquals("http://img.example/new3.jpg", slot(slots, 2, "latestPicUrl"));
        // The unchanged notice is still sent with its loaded value.
        assertEquals("欢迎光临", server.last("v/store/editStoreShopInfo").arg("smiNotice"));
    }

    /** Leaving asks first once the notice or a picture changed; untouched, it just closes. */
    @Test
    public void leavingWithUnsavedChangesAsks() throws Exception {
        Activity untouched = openShop(DELIVERY, PICKUP);
        // Without changes back closes at once.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        Activity shop = reopen(untouched, DELIVERY, PICKUP);
        ((EditText) shop.findViewById(R.id.gonggao)).setText("今日特价");
        shop.onBackPressed();
        assertTrue(textOf(dialog().getWindow().getDecorView()).contains("确定放弃店铺设置吗?"));
        tap(dialog().getWindow().getDecorView(), "取消");
        // 取消 keeps the screen and the edit.
        assertFalse(shop.isFinishing());
        // The title's back area leads to the same dialog as the back key.
        shop.findViewById(R.id.left_region).performClick();
        tap(dialog().getWindow().getDecorView(), "确定");
        assertTrue(shop.isFinishing());
        // Leaving after 确定 discards the edit; nothing was saved.
        assertNull(server.last("v/store/editStoreShopInfo"));

        Activity pictured = reopen(shop, DELIVERY, PICKUP);
        galleryHolds();
        server.answer("POST v/util/fileUpload", uploaded("http://img.example/new2.jpg"));
        pictured.findViewById(R.id.pic2).performClick();
        waitUploaded(1);
        pictured.onBackPressed();
        // A new picture counts as a change too.
        assertFalse(pictured.isFinishing());
        assertTrue(textOf(dialog().getWindow().getDecorView()).contains("确定放弃店铺设置吗?"));
    }
}
