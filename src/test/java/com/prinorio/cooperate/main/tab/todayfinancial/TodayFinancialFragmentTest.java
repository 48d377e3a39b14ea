/*
 * Tests the finance tab's day list, which MonthAdapter builds by putting a month header before
 * each new month in pages of EveryDayTotal days, and which PinnedSectionListView keeps pinned
 * while scrolling. The first two tests run the app from login with canned queryFinancialListPage
 * answers, using FinanceTest's drag, pullToRefresh and rows helpers. The last feeds parsed answers
 * straight into a new adapter and counts its change notifications.
 */
package com.prinorio.cooperate.main.tab.todayfinancial;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinorio.cooperate.main.activity.todayFinancial.month.TotalMonthFinancialAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The finance tab: days under month headers, pull to refresh, more days on scroll. */
public class TodayFinancialFragmentTest extends FinanceTest {

    @Test
    public void financeTabListsDaysUnderMonthHeadersLoadsMoreAndRefreshes() {
        // Two answers: the first applies only when the request carries the day argument, which is
        // how the next page is asked for; the second covers the first page, which has no day.
        server.answer("GET v/order/queryFinancialListPage", "[{\"when\":{\"day\":\"2026.11.30\"},\"answer\":"
                + days("2026-11-29", "2026-10-31") + "},{\"answer\":" + days("2026-12-17", "2026-12-16", "2026-11-30") + "}]");
        Activity main = loginFromStart();
        TodayFinancialFragment tab = openFinanceTab(main);
        ListView list = tab.mBinding.listview;

        StubServer.Recorded sent = server.last("v/order/queryFinancialListPage");
        assertEquals("501", sent.arg("smiid"));
        assertNull(sent.arg("day"));
        // The money in days() is "<day of month>.50", so each day shows +<day>.50 after its count
        // and reward. The labels are stripped so that only the values are compared.
        assertEquals("2026.12\n12-17|3|1.5|+17.50\n12-16|3|1.5|+16.50\n2026.11\n11-30|3|1.5|+30.50\n",
                rows(list).replace("|月度汇总 >", "").replace("订单数：|", "").replace("首单奖励：|", ""));

        // Pulling up at the end of the list asks for the days after the last one shown.
        drag(tab.mBinding.refreshLayout, 300, 100);
        // The five items already shown, plus one more day for the month already headed, a new
        // month header and its day, make eight.
        waitFor(() -> list.getCount() == 8);
        // The next page is asked for by the last day shown, written with dots.
        assertEquals("2026.11.30", server.last("v/order/queryFinancialListPage").arg("day"));
        // The adapter's items mix headers, written as year.month, with days, written as
        // completeTime.
        assertEquals("2026.12 2026-12-17 2026-12-16 2026.11 2026-11-30 2026-11-29 2026.10 2026-10-31", items(tab.adapter));

        // Pulling down at the top loads the first page again in place of the list.
        server.answer("GET v/order/queryFinancialListPage", days("2026-12-18"));
        // A refresh sends no day and replaces the list with the single answered day and its
        // header, two items in all.
        pullToRefresh(tab.mBinding.refreshLayout);
        waitFor(() -> list.getCount() == 2);
        assertNull(server.last("v/order/queryFinancialListPage").arg("day"));
        assertTrue(rows(list).startsWith("2026.12|月度汇总 >\n12-18|"));
    }

    @Test
    public void pinnedHeaderShowsTheMonthOfTheTopRowAndOpensIt() {
        String[] list = new String[20];
        // Twenty days: i%10 restarts the day count, so the first ten fall in one month and the
        // next ten in the month before, each counting down from 20 to 11.
        for (int i = 0; i < 20; i++) list[i] = String.format(Locale.US, "2026-%s-%02d", i < 10 ? "12" : "11", 20 - i % 10);
        server.answer("GET v/order/queryFinancialListPage", days(list));
        Activity main = loginFromStart();
        TodayFinancialFragment tab = openFinanceTab(main);
        PinnedSectionListView view = (PinnedSectionListView) tab.mBinding.listview;

        // Scrolled to the third November day: its month header has gone by and stays pinned on top.
        view.setSelection(14);
        settle();
        // Position 0 is the first header, 1 to 10 its days and 11 the second header, so position
        // 14 is the third day under it.
        assertEquals(14, view.getFirstVisiblePosition());
        long down = SystemClock.uptimeMillis();
        // A tap near the top lands on the pinned header, not on the row under it, and opens that
        // month's summary.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 20, 5, 0));
        Intent month = shadowOf(main).getNextStartedActivity();
        // Other screens start activities too, so intents are skipped until the month summary is
        // found.
        while (month != null && !month.getComponent().getClassName().equals(TotalMonthFinancialAct.class.getName()))
            month = shadowOf(main).getNextStartedActivity();
        // The month is passed in year.month form under TotalMonthFinancialAct.Tag.
        assertEquals("2026.11", month.getStringExtra(TotalMonthFinancialAct.Tag));
    }

    @Test
    public void daysGroupUnderOneHeaderPerMonthAcrossTheYearEnd() {
        MonthAdapter adapter = new MonthAdapter(RuntimeEnvironment.getApplication());
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The first page gets header type 0; later headers get type 1, and days type 2.
        adapter.setData(parse(days("2026-01-03", "2026-01-01", "2025-12-31")));
        // A page that goes on in the last month shown adds no header for it.
        adapter.addData(parse(days("2025-12-30", "2025-11-02")));
        // Three calls raise only two notifications, and this null page leaves the items unchanged.
        adapter.addData(null);

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++)
            shown.append(adapter.getItemViewType(i)).append(' ').append(adapter.getItem(i).completeTime).append('\n');
        assertEquals("0 2026.01\n2 2026-01-03\n2 2026-01-01\n1 2025.12\n2 2025-12-31\n2 2025-12-30\n1 2025.11\n2 2025-11-02\n",
                shown.toString());
        // Both header types are pinned, day rows are not.
        assertTrue(adapter.isItemViewTypePinned(0) && adapter.isItemViewTypePinned(1) && !adapter.isItemViewTypePinned(2));
        assertEquals(2, changes[0]);

        // An answer without days empties the list, and the list view is told.
        adapter.setData(null);
        assertEquals(0, adapter.getCount());
        // Emptying the list is the third notification.
        assertEquals(3, changes[0]);
    }

    private static String items(MonthAdapter adapter) {
        StringBuilder out = new StringBuilder();
        // Walks the adapter's own list, so headers appear between the days.
        for (EveryDayTotal item : adapter.datas) out.append(out.length() > 0 ? " " : "").append(item.completeTime);
        return out.toString();
    }

    private static List<EveryDayTotal> parse(String answer) {
        // The answer is parsed loosely, its data.everyDayTotalResponse array taken out as JSON
        // text and then read as a typed list, the shape the adapter takes.
        String list = new Gson().toJsonTree(new Gson().fromJson(answer, Object.class))
                .getAsJsonObject().getAsJsonObject("data").get("everyDayTotalResponse").toString();
        return new Gson().fromJson(list, new TypeToken<ArrayList<EveryDayTotal>>() {}.getType());
    }
}
