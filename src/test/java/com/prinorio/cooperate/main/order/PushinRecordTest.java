/*
 * Drives the orders tab to its last page and checks that push-in records page backwards by
 * confirmation time. The first request carries confirmTime 0 and shows one row, and a pull-up asks
 * with the confirmTime of the row it just got and appends the older record. A pull-up past the
 * oldest record leaves the rows as they are. The rows are checked for their arrival state and item
 * slots, and a tapped row opens RecordInfoActivity with every item of that record.
 */
package com.prinorio.cooperate.main.order;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;

import org.junit.Test;

import static com.prinorio.cooperate.main.order.OrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The push-in records, the orders tab's last page: one record an answer, older ones on a pull-up, a record's detail. */
public class PushinRecordTest extends AppTest {

    /**
     * One record whose two items are both confirmed. Its confirmTime is the value the next pull-up
     * must send.
     */
    static final String NEWEST = "{\"resultCode\":200,\"resultMessage\":\"success\",\"confirmTime\":1797422400,\"freshRecords\":["
            + "{\"fiName\":\"鲜牛奶\",\"fiCount\":12,\"confirm\":true},{\"fiName\":\"鸡蛋\",\"fiCount\":30,\"confirm\":true}]}";
    /**
     * One record of four unconfirmed items. It fills a third item slot on its row, which NEWEST
     * leaves hidden, and the detail screen lists all four items.
     */
    static final String OLDER = "{\"resultCode\":200,\"resultMessage\":\"success\",\"confirmTime\":1797336000,\"freshRecords\":["
            + "{\"fiName\":\"酸奶\",\"fiCount\":6,\"confirm\":false},{\"fiName\":\"面包\",\"fiCount\":4,\"confirm\":false},"
            + "{\"fiName\":\"豆浆\",\"fiCount\":8,\"confirm\":false},{\"fiName\":\"馒头\",\"fiCount\":10,\"confirm\":false}]}";

    @Test
    public void recordsLoadOlderOnPullAndOpenTheirDetail() throws Exception {
        // The answers are matched on confirmTime: "0" for the first load and NEWEST's time for the
        // pull-up. The third request, with OLDER's time, matches neither entry.
        server.answer("POST v/getFreshRecord.do", "[{\"when\":{\"confirmTime\":\"0\"},\"answer\":" + NEWEST + "},"
                + "{\"when\":{\"confirmTime\":\"1797422400\"},\"answer\":" + OLDER + "}]");
        Activity main = loginFromStart();
        main.findViewById(R.id.title_item_01).performClick();
        ViewPager pager = OrderTest.pager(main);
        // Switches to the last page without a smooth scroll so that its fragment is present before
        // it is looked up.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        PushinRecordFragment page = OrderTest.fragment(main, PushinRecordFragment.class);
        ListView list = page.getView().findViewById(R.id.store_listview);
        View layout = page.getView().findViewById(R.id.refresh_layout);
        // Each answer holds a single record, so the first load gives exactly one row.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("0", server.last("v/getFreshRecord.do").arg("confirmTime"));

        OrderTest.pullUp(layout);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("1797422400", server.last("v/getFreshRecord.do").arg("confirmTime"));
        screenshot(main, "pushin-list");
        View newest = list.getChildAt(0), older = list.getChildAt(1);
        // Only the date prefix of the formatted confirmTime is compared, not the time after the
        // space.
        assertTrue(text(newest, R.id.time).startsWith("2026-12-16 "));
        assertEquals("全部到站", text(newest, R.id.state));
        assertEquals("鲜牛奶 12 鸡蛋 30", text(newest, R.id.item0_name) + " " + text(newest, R.id.item0_number)
                + " " + text(newest, R.id.item1_name) + " " + text(newest, R.id.item1_number));
        // NEWEST has two items, so the third slot is GONE rather than left empty.
        assertEquals(View.GONE, newest.findViewById(R.id.item2_name).getVisibility());
        assertTrue(text(older, R.id.time).startsWith("2026-12-15 "));
        assertEquals("未到站", text(older, R.id.state));
        assertEquals("豆浆", text(older, R.id.item2_name));

        // No record before the oldest: the rows stay.
        OrderTest.pullUp(layout);
        // The row count does not change here, so the closing progress dialog is the only sign that
        // the third request has come back.
        waitFor(() -> !page.progressDialog.isShowing());
        assertEquals("1797336000", server.last("v/getFreshRecord.do").arg("confirmTime"));
        // getCount reads the adapter, so no empty or duplicate record was appended.
        assertEquals(2, list.getCount());

        older.performClick();
        Activity detail = next(main);
        assertEquals(RecordInfoActivity.class, detail.getClass());
        screenshot(detail, "pushin-detail");
        String shown = visibleText(detail);
        assertTrue(shown, shown.contains("推货记录\n2026-12-15 "));
        // The detail shows the state, then each item's name and count in the order of the answer.
        assertTrue(shown, shown.contains("未到站\n酸奶\n6\n面包\n4\n豆浆\n8\n馒头\n10\n"));
    }
}
