/*
 * Robolectric tests drive the goods edit screen against the stub server: each opens it from a
 * goods row or from the no-barcode tab, waits for its goods-info request, types into fields, taps
 * the footer and checks the recorded changeGoodsInfo arguments and the toast. info builds the
 * goods-info answer from the shared goods row. openEdit returns only after the screen has asked
 * for its goods. The answer must be registered before the screen starts, because the request is
 * sent on start.
 */
package com.prinorio.cooperate.main.activity.marketmanager;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.marketmanager.goodEditAct.GoodEditAct;

import org.junit.Test;

import java.util.Locale;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Editing a shop goods item and adding a catalogue item to the shop. */
public class GoodEditTest extends GoodsTestBase {

    /**
     * goods(101, ..., null, null) writes "smgStatus":null and "inventory":null, and the two
     * replaces swap in raw JSON; info("1", "20") gives a status of 1 and a stock of 20, while
     * info("null", "null") leaves both null.
     */
    private static String info(String status, String inventory) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":" + goods(101, "橙汁", "8", null, null)
                .replace("\"smgStatus\":null", "\"smgStatus\":" + status).replace("\"inventory\":null", "\"inventory\":" + inventory) + "}";
    }

    /**
     * Waiting for the recorded request lets callers read its arguments without racing the screen,
     * but its answer may not have filled the form yet.
     */
    private Activity openEdit(String row, String button) {
        Activity a = openGoods(row);
        waitShown(a, button);
        tap(a, button);
        Activity edit = started(a, GoodEditAct.class);
        waitFor(() -> server.last("v/store/getMerchantGoodsInfo") != null);
        return edit;
    }

    @Test
    public void editGoods() {
        server.answer("GET v/store/getMerchantGoodsInfo", info("1", "20"));
        Activity edit = openEdit(goods(101, "橙汁", "8", 1, 20), "编辑");
        waitShown(edit, "完成商品编辑");
        // A recorded request is not yet an answered one, so this waits until the loaded price has
        // reached the form.
        waitFor(() -> ((EditText) edit.findViewById(R.id.price)).getText().length() > 0);
        assertEquals("101", server.last("v/store/getMerchantGoodsInfo").arg("sgiid"));
        assertTrue(visibleText(edit), visibleText(edit).contains("编辑商品"));
        // The row's price "8" shows as "8.0", and the stored average cost 3.5 fills its own field.
        assertEquals("8.0", ((EditText) edit.findViewById(R.id.price)).getText().toString());
        assertEquals("3.5", ((EditText) edit.findViewById(R.id.pingjunchengben)).getText().toString());
        assertEquals("果汁", ((TextView) edit.findViewById(R.id.fenlei)).getText().toString());

        type(edit, R.id.sub_title, "鲜榨");
        type(edit, R.id.price, "9.5");
        type(edit, R.id.kucunliang, "30");
        edit.findViewById(R.id.foot).performClick();
        waitFor(() -> server.last("v/store/changeGoodsInfo") != null);
        StubServer.Recorded post = server.last("v/store/changeGoodsInfo");
        assertEquals("101", post.arg("sgiid"));
        assertEquals("鲜榨", post.arg("smgDescribe"));
        assertEquals("9.5", post.arg("smgPrice"));
        assertEquals("30", post.arg("inventory"));
        // Standard and average cost were never typed, so the post carries the values that were
        // loaded with the goods.
        assertEquals("500ml", post.arg("smgStandard"));
        assertEquals("3.5", post.arg("avgCost"));
        // The screen closes itself after a successful save, and the toast is checked only after
        // that.
        waitFor(edit::isFinishing);
        assertEquals("修改成功！", toast());
    }

    @Test
    public void addCatalogueItemToShop() {
        server.answer("GET v/menu/getBarCodeNullMenu", MENUS);
        server.answer("GET v/store/getBarCodeNullGoods", list(goods(106, "散装花生", "0", null, null)));
        // The catalogue item has no shop status or stock yet, so both stay JSON null.
        server.answer("GET v/store/getMerchantGoodsInfo", info("null", "null"));
        Activity a = openGoods(goods(101, "橙汁", "8", 1, 20));
        waitShown(a, "橙汁");
        tap(a, "待上架");
        waitShown(a, "加入我的店铺");
        tap(a, "加入我的店铺");
        Activity edit = started(a, GoodEditAct.class);
        waitShown(edit, "确认上架新商品");
        // The request is for the tapped no-barcode row, 106, not the on-sale row 101 that the
        // manager opened with.
        assertEquals("106", server.last("v/store/getMerchantGoodsInfo").arg("sgiid"));
        assertTrue(visibleText(edit).contains("上架新商品"));
        type(edit, R.id.kucunliang, "12");
        edit.findViewById(R.id.foot).performClick();
        waitFor(() -> server.last("v/store/changeGoodsInfo") != null);
        assertEquals("12", server.last("v/store/changeGoodsInfo").arg("inventory"));
        waitFor(edit::isFinishing);
        assertEquals("上架成功，已在店铺中销售", toast());
    }

    /** Price then standard are required; nothing is sent before the goods arrived; prices keep a '.' in any locale. */
    @Test
    public void editFormChecks() {
        // German formatting uses a comma as the decimal mark. The finally block puts US back so
        // that later tests in the same JVM keep a known locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            // This answer applies only when sgiid is "-", so the request for 101 loads no goods
            // and the form is never filled.
            server.answer("GET v/store/getMerchantGoodsInfo", "[{\"when\":{\"sgiid\":\"-\"},\"answer\":{}}]");
            Activity pending = openEdit(goods(101, "橙汁", "8", 1, 20), "编辑");
            type(pending, R.id.price, "9");
            type(pending, R.id.guige, "1kg");
            pending.findViewById(R.id.foot).performClick();
            // Running the main looper's queued work makes sure that any request the click would
            // send has been recorded before the null check.
            idle();
            assertNull("nothing sent before the goods arrived", server.last("v/store/changeGoodsInfo"));

            server.answer("GET v/store/getMerchantGoodsInfo", info("1", "20"));
            // A copy of the first screen's intent opens a fresh edit screen for the same goods,
            // now with a real answer registered.
            Intent again = new Intent(pending.getIntent());
            Activity edit = start(again);
            waitShown(edit, "完成商品编辑");
            EditText price = edit.findViewById(R.id.price);
            waitFor(() -> price.getText().length() > 0);
            assertEquals("8.0", price.getText().toString());

            type(edit, R.id.price, "");
            type(edit, R.id.guige, "");
            edit.findViewById(R.id.foot).performClick();
            // With both fields empty only the price error shows, because price is checked first.
            assertEquals("请输入正确的商品价格", toast());
            type(edit, R.id.price, "0");
            edit.findViewById(R.id.foot).performClick();
            // A zero price is rejected with the same message as an empty one.
            assertEquals("请输入正确的商品价格", toast());
            type(edit, R.id.price, "6.5");
            edit.findViewById(R.id.foot).performClick();
            assertEquals("请输入正确的商品规格", toast());
            // None of the three rejected clicks sent a change.
            assertNull(server.last("v/store/changeGoodsInfo"));

            type(edit, R.id.guige, "1kg");
            edit.findViewById(R.id.foot).performClick();
            waitFor(() -> server.last("v/store/changeGoodsInfo") != null);
            // Even under the German locale the price goes out as "6.5" with a dot.
            assertEquals("6.5", server.last("v/store/changeGoodsInfo").arg("smgPrice"));
            assertEquals("1kg", server.last("v/store/changeGoodsInfo").arg("smgStandard"));
        } finally {
            Locale.setDefault(Locale.US);
        }
    }
}
