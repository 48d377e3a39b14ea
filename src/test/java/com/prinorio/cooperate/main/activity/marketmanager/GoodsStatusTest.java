package com.prinorio.cooperate.main.activity.marketmanager;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Setting goods to restocking or back on sale, each confirmed in a dialog. */
public class GoodsStatusTest extends GoodsTestBase {

    @Test
    public void setOnSaleGoodsToRestocking() {
        Activity a = openGoods(goods(101, "橙汁", "8", 1, 20));
        waitShown(a, "设置为补货中");
        tap(a, "设置为补货中");
        Dialog d = dialog();
        assertTrue(textOf(d.getWindow().getDecorView()).contains("是否将该商品设置为补货中?"));
        tap(d.getWindow().getDecorView(), "确定");
        waitFor(() -> server.last("v/store/setMctGoodsStatus") != null);
        StubServer.Recorded put = server.last("v/store/setMctGoodsStatus");
        assertEquals("PUT", put.method);
        assertEquals("101", put.arg("sgiid"));
        assertEquals("0", put.arg("smgStatus"));
        assertEquals("501", put.arg("smiid"));
        // The on-sale tab keeps the row, now offering to resume sale.
        waitShown(a, "恢复销售");
        assertEquals("修改成功", toast());
        assertTrue(visibleText(a).contains("橙汁"));
    }

    /** The restocking tab: no resume while stock is 0, a resumed row leaves the tab, cancel sends nothing. */
    @Test
    public void resumingNeedsStockAndLeavesTheRestockingTab() {
        Activity a = openGoods(goods(101, "橙汁", "8", 1, 20));
        waitShown(a, "橙汁");
        server.answer("GET v/store/getGoodsList", list(goods(105, "柠檬茶", "5", 0, 0), goods(106, "红茶", "5", 0, 4)));
        tap(a, "补货中");
        waitShown(a, "红茶");

        tapInRow(a, "柠檬茶", "恢复销售");
        tap(dialog().getWindow().getDecorView(), "确定");
        idle();
        assertEquals("请先添加商品库存，再恢复销售！", toast());
        assertNull(server.last("v/store/setMctGoodsStatus"));

        // Cancelling the dialog leaves the goods as they are.
        tap(a, "恢复销售");
        tap(dialog().getWindow().getDecorView(), "取消");
        assertNull(server.last("v/store/setMctGoodsStatus"));

        tapInRow(a, "红茶", "恢复销售");
        tap(dialog().getWindow().getDecorView(), "确定");
        waitFor(() -> server.last("v/store/setMctGoodsStatus") != null);
        assertEquals("106", server.last("v/store/setMctGoodsStatus").arg("sgiid"));
        assertEquals("1", server.last("v/store/setMctGoodsStatus").arg("smgStatus"));
        waitFor(() -> !visibleText(a).contains("红茶"));
        assertTrue(visibleText(a).contains("柠檬茶"));
    }
}
