/*
 * Drives the month-summary screen against a stub server. The first test opens the screen from the
 * finance list and checks each figure, the chart's pixels and the request arguments. It then
 * switches month through the picker and follows the link to the sales report. The second test
 * checks that a picked month survives the activity being rebuilt. The third lays out the line
 * chart on its own at a fixed width and checks where its points land. The helpers text, count,
 * draw and lay turn views into strings and bitmaps that assertions can compare.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.month;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.todayFinancial.saleReport.SaleReportAct;
import com.prinorio.cooperate.main.tab.todayfinancial.FinanceTest;
import com.prinorio.cooperate.main.views.LineChartView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The month summary: counts and money per channel, loss and profit, the chart, the top goods. */
public class TotalMonthFinancialActTest extends FinanceTest {

    /**
     * The same path both scripts the stub's answer and looks up the last request recorded for it.
     */
    private static final String MONTH = "v/order/queryMonthlyTotal";
    /**
     * The chart assertions compare pixels to these values exactly, so they must equal the colours
     * the chart paints its two series with.
     */
    private static final int PROFIT = 0xff41c5ee, INCOME = 0xffff7848;

    private void answerMonths() {
        // The month answer is a list of conditional answers. The first entry applies only when the
        // request's month argument matches the earlier month, and it has a zero loss and no
        // per-channel figures. The entry without a condition serves any other month.
        server.answer("GET " + MONTH, "[{\"when\":{\"month\":\"2026.11\"},\"answer\":" + ok("{\"timeInterval\":\"2026.11.01-2026.11.30\","
                + "\"monthTotalCount\":\"9\",\"monthTotalMoney\":\"99.00\",\"monthLossExpend\":\"0\",\"monthProfit\":\"30.00\"}")
                + "},{\"answer\":" + ok("{\"timeInterval\":\"2026.12.01-2026.12.31\",\"monthTotalCount\":\"42\","
                + "\"monthTotalMoney\":\"1234.50\",\"payOnlineCount\":\"20\",\"monthNotScanPayOfflineCount\":\"5\","
                + "\"monthScanPayOfflineCount\":\"7\",\"scanCashTotalCount\":\"4\",\"scanOnlineTotalCount\":\"6\","
                + "\"payOnlineTotalMoney\":\"600.00\",\"monthNotScanPayOfflineTotalMoney\":\"100.00\","
                + "\"monthScanPayOfflineTotalMoney\":\"200.00\",\"scanCashTotalMoney\":\"134.50\",\"scanOnlineTotalMoney\":\"200.00\","
                + "\"monthLossExpend\":\"12.00\",\"monthProfit\":\"321.00\",\"everyDayProfits\":[10,20,5],"
                + "\"everyDaySaleIncomes\":[30,40,15]}") + "}]");
        // One goods row is sold 40 times at 2.5, which the screen shows as a line total of 100.
        server.answer("GET v/order/querySaleInfo", ok("{\"pageNum\":1,\"goodsInfoResponses\":["
                + "{\"sgiName\":\"牛奶\",\"smgSaleCount\":\"40\",\"smgPrice\":\"2.5\"}]}"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans every pixel of the bitmap. A result of zero means that exact colour was drawn nowhere.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    private static Bitmap draw(View view) {
        // The bitmap takes the view's laid-out size, so the view must have been laid out first; a
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Opens the picker, drags the month wheel down one row (the month before) and confirms. */
    private void pickMonthBefore(Activity month) {
        month.findViewById(R.id.riqixuanzhe).performClick();
        // The picker is laid out after the click, and dragging a wheel that has no height yet
        // would move it by nothing.
        waitFor(() -> month.findViewById(R.id.time_pv2).getHeight() > 0);
        View wheel = month.findViewById(R.id.time_pv2);
        // A fifth of the wheel's height is the distance taken here as one row. Dragging downward
        // selects the month before the current one.
        drag(wheel, 40, 40 + wheel.getHeight() / 5f);
        month.findViewById(R.id.re_common_sure).performClick();
    }

    @Test
    public void monthHeaderOpensTheMonthsFiguresChartAndTopGoods() {
        // The finance list needs at least one day row for the month header to be tapped.
        server.answer("GET v/order/queryFinancialListPage", days("2026-12-17"));
        answerMonths();
        Activity main = loginFromStart();
        tapRow(openFinanceTab(main).getView().findViewById(R.id.listview), "2026.12");
        Activity month = open(main, TotalMonthFinancialAct.class);
        // The month figures and the top goods come from separate requests, so the wait covers
        // both.
        waitFor(() -> text(month, R.id.month_dingdan).equals("42") && text(month, R.id.name1).length() > 0);

        assertEquals("2026.12.01-2026.12.31 1234.50", text(month, R.id.month_riqi) + " " + text(month, R.id.month_jine));
        assertEquals("20单 5单 7单 4单 6单", text(month, R.id.center1) + " " + text(month, R.id.center2) + " "
                + text(month, R.id.center3) + " " + text(month, R.id.center4) + " " + text(month, R.id.center5));
        assertEquals("金额合计:600.00 金额合计:100.00 金额合计:200.00 金额合计:134.50 金额合计:200.00",
                text(month, R.id.right1) + " " + text(month, R.id.right2) + " " + text(month, R.id.right3) + " "
                        + text(month, R.id.right4) + " " + text(month, R.id.right5));
        // The label and the amount share one TextView, with the spaces the screen puts between
        // them.
        assertEquals("月度报损成本支出合计        12.00", text(month, R.id.delete_money));
        assertEquals("321.00", text(month, R.id.total_get));
        // price1 shows the line total, 40 × 2.5 = 100, without decimals, not the unit price.
        assertEquals("牛奶 ×40 ￥100", text(month, R.id.name1) + " " + text(month, R.id.count1) + " " + text(month, R.id.price1));
        // Only one goods row came back, so the second row is INVISIBLE, which keeps its space,
        // rather than GONE.
        assertEquals(View.INVISIBLE, month.findViewById(R.id.ll2).getVisibility());
        Bitmap chart = draw(month.findViewById(R.id.line_chart));
        // Each series must have drawn at least one pixel in its exact colour.
        assertTrue(count(chart, PROFIT) > 0 && count(chart, INCOME) > 0);
        StubServer.Recorded sent = server.last(MONTH);
        // The month argument comes from the tapped header; smiid is expected to be 501.
        assertEquals("2026.12 501", sent.arg("month") + " " + sent.arg("smiid"));
        StubServer.Recorded goods = server.last("v/order/querySaleInfo");
        // The top-goods request asks for page 1 of 3 rows with no day argument, so it covers the
        // whole month.
        assertEquals("2026.12 null 3 1", goods.arg("month") + " " + goods.arg("day") + " " + goods.arg("pageSize") + " " + goods.arg("pageNum"));

        // Another month from the picker.
        pickMonthBefore(month);
        // Only the conditional answer for the earlier month has a count of 9, so seeing 9 proves
        // the new request used the picked month.
        waitFor(() -> text(month, R.id.month_dingdan).equals("9"));
        assertEquals("2026.11", server.last(MONTH).arg("month"));
        assertEquals("2026.11", server.last("v/order/querySaleInfo").arg("month"));
        assertEquals("2026.11.01-2026.11.30 30.00", text(month, R.id.month_riqi) + " " + text(month, R.id.total_get));
        // A zero loss hides the loss line completely (GONE).
        assertEquals(View.GONE, month.findViewById(R.id.delete_money).getVisibility());

        // "查看全部" opens the month's sales report.
        server.answer("GET v/menu/getSaleGoodsMenus", ok("[]"));
        month.findViewById(R.id.look_all).performClick();
        open(month, SaleReportAct.class);
        // The report pages by 10, so a pageSize of 10 tells its request apart from the month
        // screen's earlier one, which used 3.
        waitFor(() -> server.last("v/menu/getSaleGoodsMenus") != null && server.last("v/order/querySaleInfo").arg("pageSize").equals("10"));
        // dateType 2 goes with a month value; the day flow in SaleReportActTest sends 1 together
        // with a full day.
        assertEquals("2026.11 2", server.last("v/menu/getSaleGoodsMenus").arg("date") + " " + server.last("v/menu/getSaleGoodsMenus").arg("dateType"));
        assertEquals("2026.11 null", server.last("v/order/querySaleInfo").arg("month") + " " + server.last("v/order/querySaleInfo").arg("day"));
    }

    @Test
    public void pickedMonthOutlivesTheScreensRecreation() {
        answerMonths();
        loginFromStart();
        // Built directly with the month extra under TotalMonthFinancialAct.Tag, which skips the
        // finance list; setup runs create, start and resume.
        ActivityController<TotalMonthFinancialAct> screen = Robolectric.buildActivity(TotalMonthFinancialAct.class,
                new Intent(RuntimeEnvironment.getApplication(), TotalMonthFinancialAct.class)
                        .putExtra(TotalMonthFinancialAct.Tag, "2026.12")).setup();
        try {
            waitFor(() -> text(screen.get(), R.id.month_dingdan).equals("42"));
            pickMonthBefore(screen.get());
            waitFor(() -> text(screen.get(), R.id.month_dingdan).equals("9"));

            // Rotating the screen builds it again from its saved state.
            screen.recreate();
            // After recreate, screen.get() is a new instance. Seeing 9 again means the picked
            // month was restored, not the month in the intent.
            waitFor(() -> text(screen.get(), R.id.month_dingdan).equals("9"));
            assertFalse(screen.get().isFinishing());
            assertEquals("2026.11", server.last(MONTH).arg("month"));
        } finally {
            // Runs in finally so that a failed wait does not leave the activity alive for the next
            // test.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void chartScalesTheLargestValueToItsHeightAndMakesRoomForLosses() {
        // The label row is 12dp tall, converted to pixels with the display density.
        float dp = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        int text = (int) (12 * dp);
        LineChartView chart = new LineChartView(RuntimeEnvironment.getApplication());

        // All days gained: the zero line is the bottom of a 400 x 200 area, the largest value
        // (40) reaches 85% of it, and the others scale alike.
        Bitmap gains = lay(chart, new Float[]{10f, 20f, 5f}, new Float[]{30f, 40f, 15f});
        // Under an UNSPECIFIED height the chart picks its own height: here a 200-pixel plot plus
        // one text row.
        assertEquals(200 + text, gains.getHeight());
        // With integer division, 400 / 30 gives 13 pixels per column. Point i is drawn at x = (i +
        // 1) × column.
        int column = 400 / 30;
        // The largest value, income 40 at index 1, sits 85% of 200 = 170 pixels above the bottom.
        assertEquals(INCOME, gains.getPixel(2 * column, 200 - 170));
        // Profit 20 at index 1 scales to 20 × 170 / 40 = 85.
        assertEquals(PROFIT, gains.getPixel(2 * column, 200 - 85));
        // Profit 10 at index 0 scales to 42.5, so it lands at 200 − 42.5 = 157.5, which reads as
        // row 157.
        assertEquals(PROFIT, gains.getPixel(column, 157));

        // A loss larger than any gain: the loss reaches 85% below the zero line, which moves down
        // to leave the largest gain and a 15% margin above it.
        Bitmap losses = lay(chart, new Float[]{-40f, 10f}, new Float[]{20f, 5f});
        // The largest gain, 20, scales to 20 × 170 / 40 = 85. A 15% margin of 30 pixels is added,
        // so the zero line sits at y 115.
        int zero = 20 * 170 / 40 + 30;
        // The space above the zero line is added to the 200-pixel plot height; a delta of 1 allows
        // for rounding.
        assertEquals(200 + zero, losses.getHeight(), 1);
        // The loss of −40 at index 0 reaches 170 pixels below the zero line.
        assertEquals(PROFIT, losses.getPixel(column, zero + 170));
        assertEquals(INCOME, losses.getPixel(column, zero - 85));
    }

    /**
     * Profits go first and incomes second. The chart is measured at exactly 400 wide, laid out at
     * its measured size and then drawn.
     */
    private static Bitmap lay(LineChartView chart, Float[] profits, Float[] incomes) {
        ArrayList<ArrayList<Float>> data = new ArrayList<>();
        data.add(new ArrayList<>(Arrays.asList(profits)));
        data.add(new ArrayList<>(Arrays.asList(incomes)));
        chart.setDataList(data);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
        return draw(chart);
    }
}
