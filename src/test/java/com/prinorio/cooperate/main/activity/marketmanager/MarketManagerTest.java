package com.prinorio.cooperate.main.activity.marketmanager;

import android.app.Activity;
import android.view.View;

import com.prinorio.cooperate.R;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The goods manager: tabs, left categories, goods rows with refresh and load-more. */
public class MarketManagerTest extends GoodsTestBase {

    @Test
    public void browseGoodsByTabAndCategory() {
        Activity a = openGoods(goods(101, "橙汁", "8", 1, 20), goods(102, "苹果汁", "6.5", 1, null));
        assertEquals(MarketManagerAct.class, a.getClass());
        waitShown(a, "橙汁");
        String shown = visibleText(a);
        assertTrue(shown, shown.contains("全部商品\n果汁\n茶饮\n饼干\n"));
        assertTrue(shown, shown.contains("橙汁\n橙汁描述\n规格：500ml\n¥ 8.0\n月售: 12\n库存：\n20\n编辑\n设置为补货中\n"));
        // Goods on sale without a stock figure count as out of stock: restock tip, offer to resume.
        assertTrue(shown, shown.contains("苹果汁\n苹果汁描述\n规格：500ml\n¥ 6.5\n月售: 12\n库存：\n补货中\n编辑\n恢复销售\n"));
        StubServer.Recorded menus = server.last("v/menu/getMerchantAllMenus");
        assertEquals("1", menus.arg("smgStatus"));
        StubServer.Recorded goods = server.last("v/store/getGoodsList");
        assertEquals("1", goods.arg("smgStatus"));
        assertNull(goods.arg("sgmsid"));

        // A category on the left asks for its goods only.
        server.answer("GET v/store/getGoodsList", list(goods(103, "葡萄汁", "9", 1, 5)));
        tap(a, "果汁");
        waitShown(a, "葡萄汁");
        assertEquals("11", server.last("v/store/getGoodsList").arg("sgmsid"));
        assertTrue(!visibleText(a).contains("橙汁"));

        // Load-more sends the last row's id and appends; another category starts again from the top.
        View refresh = a.findViewById(R.id.refresh_layout);
        server.answer("GET v/store/getGoodsList", list(goods(104, "西瓜汁", "7", 1, 2)));
        pullUp(refresh);
        waitShown(a, "西瓜汁");
        assertEquals("103", server.last("v/store/getGoodsList").arg("pageId"));
        assertTrue(visibleText(a).contains("葡萄汁"));
        server.answer("GET v/store/getGoodsList", list(goods(107, "乌龙茶", "4", 1, 9)));
        tap(a, "茶饮");
        waitShown(a, "乌龙茶");
        assertTrue(!visibleText(a).contains("葡萄汁"));
        assertNull(server.last("v/store/getGoodsList").arg("pageId"));

        // A category without goods says so.
        server.answer("GET v/store/getGoodsList", list());
        tap(a, "饼干");
        waitShown(a, "暂无商品");
        assertEquals("21", server.last("v/store/getGoodsList").arg("sgmsid"));

        // The restocking tab asks for status 0 and shows the restock tip.
        server.answer("GET v/store/getGoodsList", list(goods(105, "柠檬茶", "5", 0, 0)));
        tap(a, "补货中");
        waitShown(a, "柠檬茶");
        assertEquals("0", server.last("v/menu/getMerchantAllMenus").arg("smgStatus"));
        assertEquals("0", server.last("v/store/getGoodsList").arg("smgStatus"));
        assertTrue(visibleText(a), visibleText(a).contains("柠檬茶\n柠檬茶描述\n规格：500ml\n¥ 5.0\n月售: 12\n库存：\n0\n补货中\n编辑\n恢复销售\n"));

        // The no-barcode tab has its own menu and goods, and a footer to apply for new goods.
        server.answer("GET v/menu/getBarCodeNullMenu", MENUS);
        server.answer("GET v/store/getBarCodeNullGoods", list(goods(106, "散装花生", "0", null, null)));
        tap(a, "待上架");
        waitShown(a, "散装花生");
        assertEquals("1", server.last("v/menu/getBarCodeNullMenu").arg("type"));
        assertTrue(visibleText(a), visibleText(a).contains("散装花生\n散装花生描述\n规格：500ml\n加入我的店铺\n"));
        assertTrue(visibleText(a).contains("新增商品"));
    }
}
