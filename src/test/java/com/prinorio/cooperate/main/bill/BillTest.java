package com.prinorio.cooperate.main.bill;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.order.OrderFragment;
import com.prinorio.cooperate.main.order.OrderInfoActivity;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weekly bill, the last page of the orders tab: weeks with their orders, week totals, order detail. */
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

        main.findViewById(R.id.title_item_01).performClick();
        ViewPager pager = find(((FragmentActivity) main).getSupportFragmentManager(), OrderFragment.class)
                .getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        BillFragment bill = find(((FragmentActivity) main).getSupportFragmentManager(), BillFragment.class);
        ExpandableListView weeks = bill.getView().findViewById(R.id.listview);
        waitFor(() -> weeks.getChildCount() == 3);

        assertEquals("0", server.last("v/getWarterMoney.do").arg("startTime"));
        String shown = visibleText(main);
        assertTrue(shown, shown.contains("流水账单\n"));
        assertTrue(shown, shown.contains("2026.12.14-2026.12.20\n"));
        assertTrue(shown, shown.contains("12-16\n"));
        assertTrue(shown, shown.contains("张三\n应收：28.00\n总价：30.50\n"));
        assertTrue(shown, shown.contains("李四\n应收：12.00\n总价：12.00\n"));

        weeks.performItemClick(weeks.getChildAt(0), 0, 0);
        Intent week = shadowOf(main).getNextStartedActivity();
        Activity totals = start(week);
        assertEquals(ReturnedMoneyActivity.class, totals.getClass());
        waitFor(() -> server.last("v/getWeekTotal.do") != null && !((ReturnedMoneyActivity) totals).progressDialog.isShowing());
        StubServer.Recorded sent = server.last("v/getWeekTotal.do");
        assertEquals("1797249600", sent.arg("startTime"));
        assertEquals("1797768000", sent.arg("endTime"));
        assertEquals("12.14 ~ 12.20", text(totals, R.id.month));
        assertEquals("2026", text(totals, R.id.year));
        assertEquals("￥40.00", text(totals, R.id.total_price));
        assertEquals("1单", text(totals, R.id.delivery_num));
        assertEquals("1单", text(totals, R.id.wrong_num));

        weeks.getChildAt(2).performClick();
        Activity order = start(shadowOf(main).getNextStartedActivity());
        assertEquals(OrderInfoActivity.class, order.getClass());
        waitFor(() -> server.last("v/getOrderDetails.do") != null);
        assertEquals("7002", server.last("v/getOrderDetails.do").arg("foid"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
