/*
 * Exercises the weekly bill list reached through the orders tab's pager. The first test checks the
 * list's formatting, then opens a week's totals from a week header and an order's detail from an
 * order row. The second test pages backwards: each pull-up asks for the week before the last one
 * shown, and once a week comes back empty, pulling up sends nothing. The helpers find fragments
 * through nested fragment managers and fake a drag with raw touch events.
 */
package com.prinorio.cooperate.main.bill;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.order.OrderFragment;
import com.prinorio.cooperate.main.order.OrderInfoActivity;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weekly bill, page 4 of the orders tab: weeks with their orders, week totals, order detail. */
public class BillTest extends AppTest {

    @Test
    public void weeksListTheirOrdersAndOpenTheirTotals() {
        server.answer("POST v/getWarterMoney.do", "{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"startTime\":1797249600,\"endTime\":1797768000,\"orderCount\":2,\"orders\":["
                + "{\"foid\":7001,\"createTime\":1797422400000,\"allPrice\":30.5,\"totalPrice\":28,\"linkman\":\"张三\",\"cancel\":false},"
                + "{\"foid\":7002,\"createTime\":1797595200000,\"allPrice\":12,\"totalPrice\":12,\"linkman\":\"李四\",\"cancel\":true}]}");
        server.answer("POST v/getWeekTotal.do", "{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"weekTotal\":{\"amount\":40,\"orderCount\":1,\"cancelCount\":1}}");
        Activity main = loginFromStart();
        ExpandableListView weeks = openBill(main);
        // The three children are one week header and its two order rows.
        waitFor(() -> weeks.getChildCount() == 3);

        // The first request sends startTime 0, because no week is known yet.
        assertEquals("0", server.last("v/getWarterMoney.do").arg("startTime"));
        String shown = visibleText(main);
        assertTrue(shown, shown.contains("流水账单\n"));
        assertTrue(shown, shown.contains("2026.12.14-2026.12.20\n"));
        assertTrue(shown, shown.contains("12-16\n"));
        // Amounts show two decimals, so 28 becomes 28.00: the first line is totalPrice and the
        // second is allPrice.
        assertTrue(shown, shown.contains("张三\n应收：28.00\n总价：30.50\n"));
        // The cancelled order is still listed.
        assertTrue(shown, shown.contains("李四\n应收：12.00\n总价：12.00\n"));

        // Child 0 is the week's header row.
        weeks.performItemClick(weeks.getChildAt(0), 0, 0);
        Activity totals = next(main);
        assertEquals(ReturnedMoneyActivity.class, totals.getClass());
        // Waiting for the progress dialog to close makes sure the answer has reached the views.
        waitFor(() -> server.last("v/getWeekTotal.do") != null && !((ReturnedMoneyActivity) totals).progressDialog.isShowing());
        StubServer.Recorded sent = server.last("v/getWeekTotal.do");
        // The week's startTime and endTime from the list answer are passed on unchanged.
        assertEquals("1797249600", sent.arg("startTime"));
        assertEquals("1797768000", sent.arg("endTime"));
        assertEquals("12.14 ~ 12.20", text(totals, R.id.month));
        assertEquals("2026", text(totals, R.id.year));
        assertEquals("￥40.00", text(totals, R.id.total_price));
        assertEquals("1单", text(totals, R.id.delivery_num));
        assertEquals("1单", text(totals, R.id.wrong_num));

        // Child 2 is the second order row, whose foid is 7002.
        weeks.getChildAt(2).performClick();
        Activity order = next(main);
        assertEquals(OrderInfoActivity.class, order.getClass());
        waitFor(() -> server.last("v/getOrderDetails.do") != null);
        assertEquals("7002", server.last("v/getOrderDetails.do").arg("foid"));
    }

    /** Pulling up at the end loads the week before the last one, until a week comes back empty. */
    @Test
    public void olderWeeksLoadWhileTheLastWeekHadOrders() {
        // Answers are keyed on startTime: 0 gets the first week, and that week's own start gets an
        // empty older week.
        server.answer("POST v/getWarterMoney.do", "["
                + "{\"when\":{\"startTime\":\"0\"},\"answer\":{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"startTime\":1797249600,\"endTime\":1797768000,\"orderCount\":1,\"orders\":["
                + "{\"foid\":7001,\"createTime\":1797422400000,\"allPrice\":30.5,\"totalPrice\":28,\"linkman\":\"张三\",\"cancel\":false}]}},"
                + "{\"when\":{\"startTime\":\"1797249600\"},\"answer\":{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"startTime\":1796644800,\"endTime\":1797163200,\"orderCount\":0,\"orders\":[]}}]");
        Activity main = loginFromStart();
        ExpandableListView weeks = openBill(main);
        // One week header and one order row.
        waitFor(() -> weeks.getChildCount() == 2);

        pullUp(weeks);
        // The empty older week still adds its header, which makes three children.
        waitFor(() -> weeks.getChildCount() == 3);
        // The next request's startTime is the start of the last week shown.
        assertEquals("1797249600", server.last("v/getWarterMoney.do").arg("startTime"));
        assertTrue(visibleText(main).contains("2026.12.07-2026.12.13\n"));

        pullUp(weeks);
        // Because the last week had no orders, no load starts.
        assertFalse(((SwipeRefreshLayout) weeks.getParent()).isLoading());
        // Runs anything posted to the main looper, so a late request would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Two requests in all: the first load and one pull-up.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("v/getWarterMoney.do")).count());
    }

    /** The orders tab, swiped to page 4, the weekly bill. */
    private static ExpandableListView openBill(Activity main) {
        main.findViewById(R.id.title_item_01).performClick();
        ViewPager pager = find(((FragmentActivity) main).getSupportFragmentManager(), OrderFragment.class)
                .getView().findViewById(R.id.viewpager);
        // setCurrentItem(4) selects the pager item at index 4, where BillFragment is expected.
        pager.setCurrentItem(4);
        BillFragment bill = find(((FragmentActivity) main).getSupportFragmentManager(), BillFragment.class);
        return bill.getView().findViewById(R.id.listview);
    }

    /** A finger drags up over the list. */
    private static void pullUp(View list) {
        // The events go to the list's parent refresh layout, so the list must be its direct child.
        ViewGroup layout = (ViewGroup) list.getParent();
        long now = SystemClock.uptimeMillis();
        // All three events share one downTime, so they form one gesture: a 150-pixel drag upward
        // from y 300 to y 150.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 150, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first through each fragment and its child manager, and returns the first
     * match or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
