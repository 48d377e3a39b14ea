/*
 * Follows the sales report opened from a day's detail screen. The stub scripts the day list, the
 * day detail, the category menus and two pages of goods. The test checks the menu column, the
 * first page of rows and the request arguments. It then loads page 2 by pulling up, and narrows
 * the list by a first-level category and then by a second-level kind picked from the top bar's
 * popup grid.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.saleReport;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.tab.todayfinancial.FinanceTest;
import com.prinorio.cooperate.main.tab.todayfinancial.day.DayFinancialDetailsActivity;

import org.junit.Test;

import java.util.Locale;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The sales report: sold goods by category menu, with count, total and average price, paged. */
public class SaleReportActTest extends FinanceTest {

    /**
     * Each path is used both to script answers and to read back the last request.
     */
    private static final String GOODS = "v/order/querySaleInfo", MENUS = "v/menu/getSaleGoodsMenus";

    /** A page of sold goods number from to number to, each sold i times at 2.5. */
    private static String goods(int pageNum, int from, int to) {
        // Item i sells i units at 2.5, so row 2, for example, shows ×2 and a total of 5.
        StringBuilder list = new StringBuilder();
        for (int i = from; i <= to; i++)
            list.append(list.length() > 0 ? "," : "").append(String.format(Locale.US,
                    "{\"sgiName\":\"商品%d\",\"smgSaleCount\":\"%d\",\"smgPrice\":\"2.5\"}", i, i));
        return ok("{\"pageNum\":" + pageNum + ",\"goodsInfoResponses\":[" + list + "]}");
    }

    @Test
    public void lookAllInTheDayDetailListsTheDaysSalesByCategory() {
        server.answer("GET v/order/queryFinancialListPage", days("2026-12-17"));
        server.answer("GET v/order/getEveryFinanceDetail", ok("{\"dayTotalCount\":\"3\"}"));
        server.answer("GET v/order/queryEvDayFinanceDetailOrder", ok("{\"goodsOrderResponses\":[]}"));
        server.answer("GET " + MENUS, ok("[{\"sgmfid\":\"11\",\"sgmfName\":\"乳制品\",\"menuSecondResponses\":["
                + "{\"sgmsid\":\"111\",\"sgmsName\":\"牛奶\"},{\"sgmsid\":\"112\",\"sgmsName\":\"酸奶\"}]},"
                + "{\"sgmfid\":\"12\",\"sgmfName\":\"烘焙\"}]"));
        // Requests for pageNum 2 get items 11 and 12; every other request gets items 1 to 10, so
        // the filtered requests later also fill a page of 10.
        server.answer("GET " + GOODS, "[{\"when\":{\"pageNum\":\"2\"},\"answer\":" + goods(2, 11, 12) + "},"
                + "{\"answer\":" + goods(1, 1, 10) + "}]");
        Activity main = loginFromStart();
        tapRow(openFinanceTab(main).getView().findViewById(R.id.listview), "12-17");
        Activity day = open(main, DayFinancialDetailsActivity.class);
        waitFor(() -> ((TextView) day.findViewById(R.id.name1)).getText().length() > 0);
        day.findViewById(R.id.look_all).performClick();
        Activity report = open(day, SaleReportAct.class);
        ListView menu = report.findViewById(R.id.tip_list);
        ListView list = report.findViewById(R.id.listview);
        // The menu's three rows are an "all goods" entry plus the two first-level categories;
        // second-level kinds do not appear in it.
        waitFor(() -> menu.getCount() == 3 && list.getCount() == 10);
        // Lets the lists lay out their child views before rows() and getChildAt read them.
        settle();

        assertEquals("全部商品\n乳制品\n烘焙\n", rows(menu));
        // Totals drop trailing zeros (5, not 5.00), and the average is the total divided by the
        // count.
        assertTrue(rows(list), rows(list).startsWith("商品1|×1|2.5|均价 2.5\n商品2|×2|5|均价 2.5\n"));
        StubServer.Recorded menus = server.last(MENUS);
        // dateType 1 goes with a full day, and no category is sent yet.
        assertEquals("2026.12.17 1 2 501", menus.arg("date") + " " + menus.arg("dateType") + " " + menus.arg("type") + " " + menus.arg("smiid"));
        StubServer.Recorded sent = server.last(GOODS);
        assertEquals("2026.12.17 null 10 1", sent.arg("day") + " " + sent.arg("month") + " " + sent.arg("pageSize") + " " + sent.arg("pageNum"));
        assertNull(sent.arg("sgmfid"));

        // Pulling up at the end of the list brings the next page.
        list.setSelection(9);
        settle();
        drag(report.findViewById(R.id.refresh_layout), 300, 100);
        waitFor(() -> list.getCount() == 12);
        assertEquals("2", server.last(GOODS).arg("pageNum"));

        // A category on the left, then one of its kinds on the top bar, narrow the list.
        menu.performItemClick(menu.getChildAt(1), 1, 0);
        waitFor(() -> list.getCount() == 10);
        settle();
        assertEquals("11 1", server.last(GOODS).arg("sgmfid") + " " + server.last(GOODS).arg("pageNum"));
        SaleReportFgt content = null;
        // If no SaleReportFgt is found, content stays null and the next line throws.
        for (Fragment f : ((SaleReportAct) report).getSupportFragmentManager().getFragments())
            if (f instanceof SaleReportFgt) content = (SaleReportFgt) f;
        content.menuFgt.topFragment.getView().performClick();
        settle();
        GridView kinds = (GridView) ((View) content.menuFgt.topFragment.spinnerPopWindow.getContentView()).findViewById(R.id.gridview);
        assertEquals("牛奶\n酸奶\n", rows(kinds));
        // Counting requests before the tap lets the wait tell a new request from the earlier ones.
        int asked = server.requests().size();
        kinds.performItemClick(kinds.getChildAt(1), 1, 0);
        waitFor(() -> server.requests().size() > asked && list.getCount() == 10);
        assertEquals("11 112", server.last(GOODS).arg("sgmfid") + " " + server.last(GOODS).arg("sgmsid"));
        assertEquals("酸奶", ((TextView) report.findViewById(R.id.name)).getText().toString());
    }
}
