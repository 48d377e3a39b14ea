/*
 * Drives the buyer's purchase flow end to end against a stub server: a cart filled on a supplier's
 * store screen is confirmed and submitted, the resulting order is listed and opened, and, when the
 * stubbed order state allows it, checked line by line. order() and envelope() build the JSON
 * replies the stub server gives. confirmCart() and submitAndList() are chained steps that each
 * leave the next screen ready, so each test starts where the previous step ends. The store screen
 * is kept in a field so a test can go back to it after the cart has been emptied.
 */
package com.prinorio.cooperate.main.activity.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.main.purchase.PurchaseTestBase;
import com.prinorio.cooperate.main.purchase.supplier.StoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseOrderTest extends PurchaseTestBase {

    /** Order 9001 of the buyer's shop: two lines, 12 apples at 2.50 and 4 pears at 3.00. */
    static String order(int status) {
        // The totals agree with the lines: 12 × 2.50 + 4 × 3.00 = 30 + 12 = 42.0 for both prices,
        // and 12 + 4 = 16 for goodsSum, which the list card shows as its item count; only
        // orderStatus varies, so each test picks the state the detail screen reacts to.
        return "{\"purchaseOrderId\":9001,\"merchantId\":77,\"orderStatus\":" + status + ",\"createTime\":1700000000000,"
                + "\"orderTotalPrice\":42.0,\"orderActualPrice\":42.0,\"goodsSum\":16,\"details\":["
                + "{\"purchaseOrderDetailId\":1,\"goodsId\":1501,\"goodsName\":\"红富士苹果\",\"standard\":\"箱\",\"standardValue\":12,"
                + "\"actualQuantity\":12,\"orderQuantity\":12,\"actualPrice\":2.5},"
                + "{\"purchaseOrderDetailId\":2,\"goodsId\":1502,\"goodsName\":\"雪梨\",\"standard\":\"箱\",\"standardValue\":12,"
                + "\"actualQuantity\":4,\"orderQuantity\":4,\"actualPrice\":3.0}]}";
    }

    static String envelope(String data) {
        // Wraps a payload in the success reply with resultCode 200; the payload is inserted as is,
        // so it must already be valid JSON.
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":" + data + "}";
    }

    /** From the app's start: 12 apples and 4 pears into supplier 1's cart, 去结算, the confirmation screen once loaded. */
    private OrderConfirmActivity confirmCart() {
        // Two taps on the first row and one on the second yield the 12 apples and 4 pears,
        // matching the lines of order() and its 42.00 total.
        StoreActivity store = openStore(goods(501, "红富士苹果", 2.5, 6), goods(502, "雪梨", 3, 4));
        ListView list = store.findViewById(R.id.list_view);
        row(list, 0).findViewById(R.id.add).performClick();
        row(list, 0).findViewById(R.id.add).performClick();
        row(list, 1).findViewById(R.id.add).performClick();
        idle();
        // Saved before leaving the store so confirmAndSubmit can later check that this same screen
        // shows the emptied cart.
        this.store = store;
        store.findViewById(R.id.confirm).performClick();
        OrderConfirmActivity confirm = next(store, OrderConfirmActivity.class);
        // The buyer's shop name is awaited so the confirmation screen has loaded before the caller
        // reads it.
        waitFor(() -> visibleText(confirm).contains("街角便利店"));
        return confirm;
    }

    /**
     * Store screen from the latest confirmCart call; null until confirmCart has run.
     */
    private StoreActivity store;

    /** Submits the cart and opens 查看进货单 on the screen that follows. */
    private OrderListAct submitAndList(String orders) {
        OrderConfirmActivity confirm = confirmCart();
        // Registered before the submit so the order list, opened later in this method, already
        // finds the given orders.
        server.answer("GET merchant/orders", envelope("{\"items\":[" + orders + "]}"));
        confirm.findViewById(R.id.commit_order).performClick();
        // The confirmation screen finishing marks a completed submit; only then is the success
        // screen looked up.
        waitFor(confirm::isFinishing);
        Activity finished = next(confirm, OrderFinishedAct.class);
        finished.findViewById(R.id.check_purchase_list).performClick();
        OrderListAct list = next(finished, OrderListAct.class);
        // Waits for exactly one bound row, since each caller passes a single order.
        waitFor(() -> ((ListView) list.findViewById(R.id.list)).getAdapter().getCount() == 1);
        return list;
    }

    /** The cart's lines are shown with the buyer's shop, and submitting posts the order, empties the cart and says so. */
    @Test
    public void confirmAndSubmit() {
        OrderConfirmActivity confirm = confirmCart();
        String shown = visibleText(confirm);
        // Each substring fixes both the content and the order of neighbouring texts: contact,
        // phone, then address.
        assertTrue(shown, shown.contains("王店长\n13800000000\n幸福路1号\n"));
        assertTrue(shown, shown.contains("鲜果批发行\n"));
        assertTrue(shown, shown.contains("红富士苹果\nx12\n2.50\n雪梨\nx4\n3.00\n"));
        // 42.00 is the sum 12 × 2.50 + 4 × 3.00, shown with two decimals.
        assertEquals("￥42.00", text(confirm.getWindow().getDecorView(), R.id.wait_pay));

        confirm.findViewById(R.id.commit_order).performClick();
        waitFor(() -> confirm.isFinishing());
        StubServer.Recorded posted = server.last("merchant/orders");
        assertEquals("POST", posted.method);
        assertEquals("77", posted.arg("merchantId"));
        assertEquals("1", posted.arg("supplierId"));
        assertEquals("王店长", posted.arg("personInCharge"));
        // The total is sent as 42.0, while the screen shows 42.00.
        assertEquals("42.0", posted.arg("orderTotalPrice"));
        // details arrives as a JSON string inside one argument, so it is parsed to check each
        // line.
        JsonArray details = JsonParser.parseString(posted.arg("details")).getAsJsonArray();
        assertEquals(2, details.size());
        JsonObject apples = details.get(0).getAsJsonObject();
        assertEquals(1501, apples.get("goodsId").getAsInt());
        assertEquals(12, apples.get("orderQuantity").getAsInt());
        assertEquals(2.5, apples.get("orderPrice").getAsDouble(), 0);

        Activity finished = next(confirm, OrderFinishedAct.class);
        assertTrue(visibleText(finished).contains("下单成功"));
        // The submit empties the cart cache of supplier 1.
        assertTrue(ShopCartCache.getInstance(new StoreMerchant(1)).getList().isEmpty());
        // The store screen's progress dialog must be gone before its texts are read.
        waitFor(() -> !store.progressDialog.isShowing());
        // With the cart empty the checkout button shows a 0.00 minimum and the row's count is back
        // to 0.
        assertEquals("￥0.00起送", text(store.getWindow().getDecorView(), R.id.confirm));
        assertEquals("0", text(row(store.findViewById(R.id.list_view), 0), R.id.buy_count));
    }

    /** 查看进货单 lists the shop's orders; a row opens its detail, whose state is not yet open to a check. */
    @Test
    public void orderListAndDetail() {
        // Registered up front; the detail is requested only when the card is tapped.
        server.answer("GET merchant/orders/detail", envelope(order(0)));
        OrderListAct orders = submitAndList(order(0));
        ListView list = orders.findViewById(R.id.list);
        // The list request carries the buyer's merchantId, the same 77 as in order().
        assertEquals("77", server.last("merchant/orders").arg("merchantId"));
        View card = row(list, 0);
        String shown = textOf(card);
        assertTrue(shown, shown.contains("共16件商品"));
        assertTrue(shown, shown.contains("￥42.00"));
        // A card line shows name, unit, standardValue, price and quantity, in that order.
        assertTrue(shown, shown.contains("红富士苹果\n箱\n12\n￥2.50\nx12\n"));

        card.performClick();
        OrderInfoAct info = next(orders, OrderInfoAct.class);
        waitFor(() -> visibleText(info).contains("核对验货") && visibleText(info).contains("街角便利店"));
        // The detail request carries the id of the tapped order, 9001.
        assertEquals("9001", server.last("merchant/orders/detail").arg("orderId"));
        shown = visibleText(info);
        assertTrue(shown, shown.contains("红富士苹果\nx12\n￥2.50\n雪梨\nx4\n￥3.00\n"));
        assertTrue(shown, shown.contains("王店长  13800000000\n幸福路1号"));
        assertTrue(shown, shown.contains("9001"));
        // In state 0 the state button only shows a toast and starts no screen.
        info.findViewById(R.id.order_state).performClick();
        assertEquals("订单尚未处理", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** An order sent out (state 1) is checked line by line, filtered by name, posted, and its record shown read-only. */
    @Test
    public void checkReceivedGoods() {
        // State 1 is the state in which the order_state button opens the check screen, which this
        // test relies on.
        server.answer("GET merchant/orders/detail", envelope(order(1)));
        OrderListAct orders = submitAndList(order(1));
        row(orders.findViewById(R.id.list), 0).performClick();
        OrderInfoAct info = next(orders, OrderInfoAct.class);
        waitFor(() -> visibleText(info).contains("核对验货"));
        info.findViewById(R.id.order_state).performClick();
        OrderCheckAct check = next(info, OrderCheckAct.class);
        ListView list = check.findViewById(R.id.list_view);
        // Before any change the real price equals the 42.00 total.
        assertEquals("￥42.00", text(check.getWindow().getDecorView(), R.id.real_price));

        // Not every line checked yet.
        check.findViewById(R.id.confirm).performClick();
        // Both lines are still unchecked, so the submit is refused with a toast naming the count.
        assertEquals("有2种商品尚未核对", ShadowToast.getTextOfLatestToast());

        // 雪梨 by the name filter: 1 lacking, 1 returned.
        type(check, R.id.search_edit, "梨");
        check.findViewById(R.id.search).performClick();
        assertEquals(1, list.getAdapter().getCount());
        View pear = row(list, 0);
        pear.findViewById(R.id.lack_number).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.out_stock_number)).setText("1");
        dialog.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals("缺货: 1", text(pear, R.id.lack_number));
        // One of 4 pears lacking leaves x3, and the price drops by one pear: 42.00 − 3.00 = 39.00.
        assertEquals("x3", text(pear, R.id.actual_num));
        assertEquals("￥39.00", text(check.getWindow().getDecorView(), R.id.real_price));
        pear.findViewById(R.id.return_number).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.out_stock_number)).setText("1");
        dialog.findViewById(R.id.confirm).performClick();
        idle();
        // Returning one more pear takes another 3.00 off: 39.00 − 3.00 = 36.00.
        assertEquals("￥36.00", text(check.getWindow().getDecorView(), R.id.real_price));

        check.findViewById(R.id.cancel).performClick();
        // Cancelling the search restores both lines, with apples first again.
        assertEquals(2, list.getAdapter().getCount());
        // Marking the apples as correct leaves no line unchecked, so the next confirm goes
        // through.
        row(list, 0).findViewById(R.id.true_number).performClick();
        idle();
        check.findViewById(R.id.confirm).performClick();
        waitFor(() -> check.isFinishing());
        StubServer.Recorded posted = server.last("merchant/orders/check_goods");
        assertEquals("9001", posted.arg("orderId"));
        // Lines are sent by detail id, with zeros for the correct apples and 1 lacking plus 1
        // returned for the pears.
        assertEquals("[{\"detailId\":1,\"lackQuantity\":0,\"returnQuantity\":0},{\"detailId\":2,\"lackQuantity\":1,\"returnQuantity\":1}]",
                posted.arg("details"));

        CheckRecordAct record = next(check, CheckRecordAct.class);
        String shown = visibleText(record);
        // Each record line shows what remains against the original: apples 12 of 12, pears 4 − 1 −
        // 1 = 2 of 4.
        assertTrue(shown, shown.contains("红富士苹果\n箱\n￥2.50\nx12\n(原: 12)\n无误\n雪梨\n箱\n￥3.00\nx2\n(原: 4)\n缺货: 1\n退货: 1\n"));
        assertEquals("￥36.00", text(record.getWindow().getDecorView(), R.id.real_price));
        // The record is read-only: its lines open no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        row(record.findViewById(R.id.list_view), 1).findViewById(R.id.lack_number).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        // dialog is still the return-quantity dialog of the check screen, which its confirm
        // closed.
        assertFalse(dialog.isShowing());
    }
}
