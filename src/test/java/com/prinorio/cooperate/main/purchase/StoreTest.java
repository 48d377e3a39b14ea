/*
 * Uses StoreActivity as it is reached from the home tile for supplier 1. The first goods request
 * carries supplier 1, first menu 10, second menu 0 and sort 0, and picking a second or first menu
 * sends supplier_goods again with those ids. The + and − buttons on a row step by the goods'
 * minimum and update the cart bar. Goods added on the search screen show in the store once the
 * search returns, and the cart popup edits lines, empties the cart and opens the order
 * confirmation. badge() reads the count shown beside the cart icon.
 */
package com.prinorio.cooperate.main.purchase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.main.activity.purchase.OrderConfirmActivity;
import com.prinorio.cooperate.main.purchase.supplier.SearchGoodsAct;
import com.prinorio.cooperate.main.purchase.supplier.StoreActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends PurchaseTestBase {

    /** The home tile opens supplier 1: its name, its goods by menu, and the cart bar as goods are added. */
    @Test
    public void browseByMenuAndFillCart() {
        // openStore returns only once both rows, the title and a closed progress dialog are
        // present.
        StoreActivity store = openStore(goods(501, "红富士苹果", 2.5, 6), goods(502, "雪梨", 3, 4));
        assertEquals("1", server.last("suppliers/detail").arg("supplierId"));
        assertEquals("鲜果批发行", text(store.getWindow().getDecorView(), R.id.title_text));
        server.StubServer.Recorded first = server.last("supplier_goods");
        assertEquals("1", first.arg("supplierId"));
        // 10 is the first entry of MENUS, and a second menu of 0 is the case that shows 全部分类
        // further down.
        assertEquals("10", first.arg("firstMenuId"));
        assertEquals("0", first.arg("secondMenuId"));
        assertEquals("0", first.arg("sortType"));

        ListView list = store.findViewById(R.id.list_view);
        View apple = row(list, 0);
        assertEquals("红富士苹果", text(apple, R.id.name));
        // The describe text comes from the minimum of 6, and the standard text joins the unit 箱
        // with its value 12.
        assertEquals("最小起订数6/组", text(apple, R.id.describe));
        assertEquals("箱12", text(apple, R.id.standard));
        // SUPPLIER carries no fee or minimum, so both show as 0.00.
        assertEquals("另需配送费￥0.00", text(store.getWindow().getDecorView(), R.id.ship_rates));
        assertEquals("￥0.00起送", text(store.getWindow().getDecorView(), R.id.confirm));

        // The second menu 梨 of 水果.
        store.findViewById(R.id.all_type).performClick();
        GridView seconds = store.findViewById(R.id.all_type_grid);
        assertTrue(seconds.isShown());
        // Position 2 is 梨, so the grid holds one cell ahead of the two seconds 苹果 and 梨.
        row(seconds, 2).findViewById(R.id.content).performClick();
        settle();
        assertEquals("梨", text(store.getWindow().getDecorView(), R.id.all_type_text));
        // The goods answer stays the same, so the wait is on the request's arguments and the
        // dialog, not on the rows.
        waitFor(() -> "102".equals(server.last("supplier_goods").arg("secondMenuId")) && !store.progressDialog.isShowing());
        assertEquals("10", server.last("supplier_goods").arg("firstMenuId"));

        // The first menu 饮料, all of it; then the one sort there is.
        store.findViewById(R.id.all_type).performClick();
        // Row 1 is 饮料 (id 20), which has no seconds, so the request carries second menu 0 and the
        // label reads 全部分类.
        row((ListView) store.findViewById(R.id.first_listview), 1).findViewById(R.id.content).performClick();
        settle();
        waitFor(() -> "20".equals(server.last("supplier_goods").arg("firstMenuId")) && !store.progressDialog.isShowing());
        assertEquals("0", server.last("supplier_goods").arg("secondMenuId"));
        assertEquals("全部分类", text(store.getWindow().getDecorView(), R.id.all_type_text));
        store.findViewById(R.id.sort).performClick();
        ListView sorts = store.findViewById(R.id.sort_menus);
        assertEquals("综合排序", text(row(sorts, 0), R.id.name));
        row(sorts, 0).performClick();
        settle();
        assertFalse(sorts.isShown());

        // Steps of the minimum order quantity: 6, 12, back to 6.
        apple = row(list, 0);
        // With a minimum of 6, two taps give 6 and then 12, and a reduce returns to 6.
        apple.findViewById(R.id.add).performClick();
        assertEquals("6", text(apple, R.id.buy_count));
        apple.findViewById(R.id.add).performClick();
        assertEquals("12", text(apple, R.id.buy_count));
        idle();
        // 12 × 2.5 = 30.00. The bar is read only after the looper has run, while the row count is
        // read straight away.
        assertEquals("￥30.00", text(store.getWindow().getDecorView(), R.id.total_price));
        apple.findViewById(R.id.reduce).performClick();
        idle();
        assertEquals("6", text(apple, R.id.buy_count));
        assertEquals("￥15.00", text(store.getWindow().getDecorView(), R.id.total_price));
        assertEquals("另需配送费￥0.00", text(store.getWindow().getDecorView(), R.id.ship_rates_small));
        assertEquals("去结算", text(store.getWindow().getDecorView(), R.id.confirm));
        // The badge counts lines, not units: one line of 6 apples shows 1.
        assertEquals("1", badge(store).getText().toString());
    }

    /** The title's search finds goods of this supplier, and what is added there is in the store's cart on return. */
    @Test
    public void searchAndAddToCart() {
        StoreActivity store = openStore(goods(501, "红富士苹果", 2.5, 6), goods(502, "雪梨", 3, 4));
        store.findViewById(R.id.execute).performClick();
        SearchGoodsAct search = next(store, SearchGoodsAct.class);
        // Keeps the intent that opened the search so the store can be handed a result for that
        // same request.
        Intent toSearch = followed;
        // Replaces the goods answer after the store has loaded, so the search finds 雪梨 alone.
        server.answer("GET supplier_goods", goodsPage(goods(502, "雪梨", 3, 4)));
        type(search, R.id.search_edit, "梨");
        search.findViewById(R.id.execute).performClick();
        ListView found = search.findViewById(R.id.list_view);
        waitFor(() -> found.getAdapter().getCount() == 1);
        assertEquals("梨", server.last("supplier_goods").arg("searchText"));
        assertEquals("1", server.last("supplier_goods").arg("supplierId"));
        View pear = row(found, 0);
        assertEquals("雪梨", text(pear, R.id.name));
        pear.findViewById(R.id.add).performClick();
        idle();
        // 雪梨 has a minimum of 4, and 4 × 3 = 12.00.
        assertEquals("4", text(pear, R.id.buy_count));
        assertEquals("￥12.00", text(search.getWindow().getDecorView(), R.id.total_price));

        // Even a cancelled result makes the store show the search's addition on row 1, the 雪梨 row.
        shadowOf(store).receiveResult(toSearch, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("4", text(row(store.findViewById(R.id.list_view), 1), R.id.buy_count));
        assertEquals("￥12.00", text(store.getWindow().getDecorView(), R.id.total_price));
        assertEquals("1", badge(store).getText().toString());
    }

    /** The cart popup lists the lines; + and − move by the minimum order, 清空 empties it, 去结算 opens the order. */
    @Test
    public void cartPopup() {
        StoreActivity store = openStore(goods(501, "红富士苹果", 2.5, 6), goods(502, "雪梨", 3, 4));
        ListView list = store.findViewById(R.id.list_view);
        row(list, 0).findViewById(R.id.add).performClick();
        // 6 apples (15.00) and 4 pears (12.00) give two popup lines.
        row(list, 1).findViewById(R.id.add).performClick();
        settle();
        store.findViewById(R.id.shop_cart_frame).performClick();
        idle();
        ListView lines = latestPopup().findViewById(R.id.shop_cart_list);
        assertEquals(2, lines.getAdapter().getCount());
        View apple = row(lines, 0);
        // The popup name puts the standard and its value in parentheses before the goods name.
        assertEquals("(箱12)红富士苹果", text(apple, R.id.name));
        assertEquals("6", text(apple, R.id.count));
        assertEquals("￥15.00", text(apple, R.id.price));
        // Popup + and − step by 6 as well, and the line price follows at 2.5 each.
        apple.findViewById(R.id.add).performClick();
        assertEquals("12", text(apple, R.id.count));
        assertEquals("￥30.00", text(apple, R.id.price));
        apple.findViewById(R.id.reduce).performClick();
        assertEquals("6", text(apple, R.id.count));
        assertEquals("￥15.00", text(apple, R.id.price));
        idle();
        // The total is apples 15.00 plus pears 12.00.
        assertEquals("￥27.00", text(store.getWindow().getDecorView(), R.id.total_price));
        // The pears down to nothing: their line leaves the popup.
        row(lines, 1).findViewById(R.id.reduce).performClick();
        idle();
        // The popup's adapter drops the emptied line, and the badge follows at 1.
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("(箱12)红富士苹果", text(row(lines, 0), R.id.name));
        assertEquals("￥15.00", text(store.getWindow().getDecorView(), R.id.total_price));
        assertEquals("1", badge(store).getText().toString());

        // 清空: the bar and the list go back to nothing chosen.
        latestPopup().findViewById(R.id.delete_all).performClick();
        settle();
        // Emptying passes through the progress dialog, so the bar is read after it closes.
        waitFor(() -> !store.progressDialog.isShowing());
        assertEquals("￥0.00起送", text(store.getWindow().getDecorView(), R.id.confirm));
        assertEquals("0", text(row(list, 0), R.id.buy_count));
        assertFalse(badge(store).isShown());

        // 去结算 from the popup opens the order confirmation of this supplier.
        row(list, 1).findViewById(R.id.add).performClick();
        settle();
        store.findViewById(R.id.shop_cart_frame).performClick();
        idle();
        latestPopup().findViewById(R.id.confirm).performClick();
        settle();
        Intent order = shadowOf(store).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the store extra with supplier id 1.
        assertEquals(1, ((StoreMerchant) order.getSerializableExtra("store")).getSupplierId());
    }

    private static TextView badge(StoreActivity store) {
        View cart = store.findViewById(R.id.shop_cart);
        // The badge is taken as the second child of the cart icon's parent, so it depends on that
        // layout's order.
        return (TextView) ((ViewGroup) cart.getParent()).getChildAt(1);
    }
}
