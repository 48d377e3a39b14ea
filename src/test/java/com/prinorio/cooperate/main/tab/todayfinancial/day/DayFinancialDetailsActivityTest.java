/*
 * Checks the day financial detail screen against a stub server under Robolectric. Canned answers
 * are registered for the day's totals, its top goods and its paged orders. The screen is then
 * opened, either by tapping a day row in the finance tab or by an intent carrying a day list. The
 * tests check what the screen shows and the arguments of every recorded request. Answers must be
 * registered before the screen starts asking; registering a path again changes what the next
 * request to it gets.
 */
package com.prinorio.cooperate.main.tab.todayfinancial.day;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.order.OrderDetailsActivity;
import com.prinorio.cooperate.main.tab.todayfinancial.EveryDayTotal;
import com.prinorio.cooperate.main.tab.todayfinancial.FinanceTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The day detail: the day's figures, top three goods, orders by ten, stepping through the days. */
public class DayFinancialDetailsActivityTest extends FinanceTest {

    /**
     * One constant serves both the canned answer and the lookups of recorded requests, so the two
     * always name the same endpoint.
     */
    private static final String ORDERS = "v/order/queryEvDayFinanceDetailOrder";

    /** An order page holding orders number from to number to, or none. */
    static String orders(int from, int to) {
        // A comma goes in only once the list holds an entry, so when from exceeds to, as in
        // orders(1, 0), the array is empty. The screen reads that empty array as no more orders.
        // Order i gets sgoid 9000+i, house number i, time 10:0i and total 20+i: order 1 is sgoid
        // 9001, 10:01, 21.00.
        StringBuilder list = new StringBuilder();
        for (int i = from; i <= to; i++)
            list.append(list.length() > 0 ? "," : "").append(String.format(Locale.US, "{\"payType\":2,\"sgoid\":%d,"
                    + "\"receiveAddress\":\"幸福路%d号\",\"linkname\":\"李\",\"status\":12,\"serviceCharge\":0.5,"
                    + "\"updateTime\":\"12-17 10:%02d\",\"totalPrice\":\"%d.00\"}", 9000 + i, i, i, 20 + i));
        return ok("{\"goodsOrderResponses\":[" + list + "]}");
    }

    /**
     * Two goods are answered, so the third goods slot has nothing to show. Orders are answered by
     * pageNum: page 1 holds orders 1 to 10, page 2 holds 11 and 12, and the entry with no when
     * condition returns an empty page for any other page.
     */
    private void answerDay() {
        server.answer("GET v/order/getEveryFinanceDetail",
                ok("{\"dayTotalCount\":\"12\",\"onlineMoney\":\"230.00\",\"cashMoney\":\"40.50\"}"));
        server.answer("GET v/order/querySaleInfo", ok("{\"pageNum\":1,\"goodsInfoResponses\":["
                + "{\"sgiName\":\"牛奶\",\"smgSaleCount\":\"4\",\"smgPrice\":\"2.5\"},"
                + "{\"sgiName\":\"面包\",\"smgSaleCount\":\"3\",\"smgPrice\":\"6\"}]}"));
        server.answer("GET " + ORDERS, "[{\"when\":{\"pageNum\":\"1\"},\"answer\":" + orders(1, 10) + "},"
                + "{\"when\":{\"pageNum\":\"2\"},\"answer\":" + orders(11, 12) + "},{\"answer\":" + orders(1, 0) + "}]");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counting requests by path lets a test prove that a tap sent nothing new.
     */
    private int sent(String path) {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /**
     * Requests stay in recorded order, so index k is the (k+1)th orders request ever sent.
     */
    private java.util.List<StubServer.Recorded> ordersSent() {
        java.util.List<StubServer.Recorded> out = new java.util.ArrayList<>();
        for (StubServer.Recorded r : server.requests()) if (r.path.equals(ORDERS)) out.add(r);
        return out;
    }

    /**
     * The list always holds one item besides the orders; that is why ten orders give a count of 11
     * and an empty day gives 1.
     */
    @Test
    public void dayRowOpensTheDaysFiguresGoodsAndOrders() {
        server.answer("GET v/order/queryFinancialListPage", days("2026-12-17", "2026-12-16"));
        answerDay();
        Activity main = loginFromStart();
        tapRow(openFinanceTab(main).getView().findViewById(R.id.listview), "12-17");
        Activity day = open(main, DayFinancialDetailsActivity.class);
        RecyclerView recycler = day.findViewById(R.id.recycler);
        // The three requests can be answered in any order, so the wait covers all of them: orders
        // loaded, totals shown, second goods slot filled.
        waitFor(() -> recycler.getAdapter().getItemCount() == 11 && text(day, R.id.orderNumber).length() > 0
                && texts(day.findViewById(R.id.ll2)).length() > 0);

        assertEquals("2026.12.17", text(day, R.id.time));
        assertEquals("12 230.00 40.50", text(day, R.id.orderNumber) + " " + text(day, R.id.onlineMoney) + " " + text(day, R.id.cashMoney));
        // Each goods line shows count times unit price as a whole number: 4 × 2.5 = 10 and 3 × 6 =
        // 18.
        assertEquals("牛奶|×4|￥10", texts(day.findViewById(R.id.ll1)));
        assertEquals("面包|×3|￥18", texts(day.findViewById(R.id.ll2)));
        assertEquals(View.INVISIBLE, day.findViewById(R.id.ll3).getVisibility());
        // The tab's day 12-17 goes out as 2026.12.17, and smiid 501 comes from the logged-in
        // store.
        assertEquals("2026.12.17 501", server.last("v/order/getEveryFinanceDetail").arg("day") + " "
                + server.last("v/order/getEveryFinanceDetail").arg("smiid"));
        StubServer.Recorded goods = server.last("v/order/querySaleInfo");
        // Goods are asked three to a page from page 1, so only the top three can appear.
        assertEquals("2026.12.17 3 1", goods.arg("day") + " " + goods.arg("pageSize") + " " + goods.arg("pageNum"));
        StubServer.Recorded orders = server.last(ORDERS);
        assertEquals("2026.12.17 10 1 1", orders.arg("day") + " " + orders.arg("pageSize") + " " + orders.arg("pageNum") + " " + orders.arg("tradeType"));
        // Order 1's row shows its total 21.00 with a plus sign, its time 10:01 and its service
        // charge 0.5. The status text is what payType 2 with status 12 renders to.
        assertTrue(rows(recycler), rows(recycler).contains(
                "12-17|10:01|幸福路1号 李|线上支付,已确认送达| + 21.00|12-17|10:01|平台使用费：0.5\n"));

        // An order row opens that order's details.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = shadowOf(day).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Position 0 is the extra item, so position 2 holds the second order, sgoid 9002. It
        // travels as a long extra.
        assertEquals(9002L, details.getLongExtra("sgoid", 0));
    }

    /** The day screen as the tab opens it on the list's first day, after logging in. */
    private Activity openDay(String... list) {
        // Logging in first gives the requests their store id and token.
        loginFromStart();
        ArrayList<EveryDayTotal> days = new ArrayList<>();
        for (String d : list) {
            EveryDayTotal item = new EveryDayTotal();
            // A seven-character entry such as 2026.12 is taken as a month header; a ten-character
            // date is a day.
            item.isMonth = d.length() == 7;
            item.completeTime = d;
            days.add(item);
        }
        // Position 1 points at list[1], the same day passed as day. The arrows move this index
        // through dayList.
        return start(new Intent(RuntimeEnvironment.getApplication(), DayFinancialDetailsActivity.class)
                .putExtra("day", list[1]).putExtra("position", 1).putParcelableArrayListExtra("dayList", days));
    }

    @Test
    public void arrowsStepThroughTheDaysAndFetchMoreDaysAtTheEnd() {
        answerDay();
        Activity day = openDay("2026.12", "2026-12-17", "2026-12-16");
        waitFor(() -> text(day, R.id.time).equals("2026.12.17"));
        // Taken as a baseline, so the left tap can be shown to send no detail request.
        int asked = sent("v/order/getEveryFinanceDetail");

        // Before the first day there is only the month header: nothing to step to.
        day.findViewById(R.id.left).performClick();
        assertEquals(asked, sent("v/order/getEveryFinanceDetail"));
        day.findViewById(R.id.right).performClick();
        waitFor(() -> text(day, R.id.time).equals("2026.12.16"));
        // Stepping to a day also refetches that day's orders.
        assertEquals("2026.12.16", server.last(ORDERS).arg("day"));

        // At the last day the next days are fetched from it, and the screen moves on to the first.
        // That day has no orders, so the day before's orders leave the list.
        server.answer("GET v/order/queryFinancialListPage", days("2026-11-30"));
        server.answer("GET " + ORDERS, orders(1, 0));
        RecyclerView recycler = day.findViewById(R.id.recycler);
        // The orders still come from answerDay, which ignores the day, so 12.16 also shows ten
        // orders.
        assertEquals(11, recycler.getAdapter().getItemCount());
        day.findViewById(R.id.right).performClick();
        waitFor(() -> text(day, R.id.time).equals("2026.11.30"));
        // The next days are asked for starting from the last day in the list, 12.16.
        assertEquals("2026.12.16", server.last("v/order/queryFinancialListPage").arg("day"));
        assertEquals("2026.11.30", server.last("v/order/querySaleInfo").arg("day"));
        waitFor(() -> "2026.11.30".equals(server.last(ORDERS).arg("day")));
        // Settling lets any late response land before the count is read.
        settle();
        // Only the non-order item is left, so the previous day's orders were cleared instead of
        // kept.
        assertEquals(1, recycler.getAdapter().getItemCount());

        // No more days: the screen stays on its day.
        server.answer("GET v/order/queryFinancialListPage", days());
        asked = sent("v/order/getEveryFinanceDetail");
        day.findViewById(R.id.right).performClick();
        // Once the second list request has gone out and the activity is not finishing, an empty
        // answer has neither closed the screen nor moved it.
        waitFor(() -> sent("v/order/queryFinancialListPage") == 2 && !day.isFinishing());
        assertEquals("2026.11.30", text(day, R.id.time));
        assertEquals(asked, sent("v/order/getEveryFinanceDetail"));
        day.findViewById(R.id.left).performClick();
        // The fetched day was added after 12.16, so stepping left from 11.30 lands on 12.16.
        waitFor(() -> text(day, R.id.time).equals("2026.12.16"));
    }

    @Test
    public void ordersComeTenAPageUntilAnEmptyPageAndRefreshStartsAgain() {
        answerDay();
        Activity day = openDay("2026.12", "2026-12-17");
        RecyclerView recycler = day.findViewById(R.id.recycler);
        // Eleven items means ten orders from page 1 plus the extra item.
        waitFor(() -> recycler.getAdapter().getItemCount() == 11);

        // Scrolling to the last order asks for the next page: page 2, then page 3, which is empty.
        recycler.scrollToPosition(10);
        // Thirteen items means both pages were appended: twelve orders plus the extra item.
        waitFor(() -> recycler.getAdapter().getItemCount() == 13);
        assertEquals("2", server.last(ORDERS).arg("pageNum"));
        recycler.scrollToPosition(12);
        waitFor(() -> "3".equals(server.last(ORDERS).arg("pageNum")));
        int asked = sent(ORDERS);
        recycler.scrollToPosition(0);
        settle();
        recycler.scrollToPosition(12);
        settle();
        // After the empty page 3, scrolling back to the end sends no orders request, so paging has
        // stopped.
        assertEquals(asked, sent(ORDERS));
        assertEquals(13, recycler.getAdapter().getItemCount());

        // Pulling down starts again from page 1, whose orders replace the list.
        recycler.scrollToPosition(0);
        settle();
        pullToRefresh(day.findViewById(R.id.refresh));
        waitFor(() -> sent(ORDERS) > asked);
        // The first orders request after the refresh is for page 1, so paging restarted instead of
        // continuing from page 3.
        assertEquals("1", ordersSent().get(asked).arg("pageNum"));
    }
}
