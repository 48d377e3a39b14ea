/*
 * Drives the category-discount screens against a stub server: the list is read from
 * getDiscountActivities, the setting form from getAddOrUpdateActivityInfo, and every write goes to
 * discountAvtivityOper. Each test starts with openList, which registers the list answers and opens
 * the screen. It then registers any further answer before the tap that sends that request, and
 * calls settle before reading the server's last recorded request. Writes are told apart by their
 * type argument: 1 to add, 2 to edit or stop, and 3 to drop one category. Discounts travel as
 * fractions but are shown and typed as tenths, so 0.85 appears as 8.5.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.DiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.setting.DiscountSettingAct;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Category discount: activities with their categories, added, edited, stopped, a category dropped. */
public class DiscountTest extends PromotionSteps {

    /**
     * One running activity (status 1, shown as 进行中) with two categories. Its ids come back in
     * later requests: 41 in the edit, stop and drop requests, and 702 in the drop request. Its
     * period string is split into startTime and endTime when the activity is edited.
     */
    private static final String RUNNING = "{\"activityid\":\"41\",\"activityName\":\"饮料八五折\",\"restrictCount\":\"2.0\","
            + "\"activityPeriod\":\"2026.12.18 08:00~2026.12.20 22:00\",\"status\":1,\"discountActivityDetailResponse\":["
            + "{\"sdadid\":\"701\",\"sgmfid\":\"1\",\"sgmfName\":\"饮料\",\"discount\":\"0.85\"},"
            + "{\"sdadid\":\"702\",\"sgmfid\":\"2\",\"sgmfName\":\"零食\",\"discount\":\"0.9\"}]}";
    /**
     * The setting form's categories. The third has no discount, so it starts blank and is left out
     * of a save until a discount is set for it.
     */
    private static final String CATEGORIES = "[{\"sgmfid\":\"1\",\"sgmfName\":\"饮料\",\"discount\":\"0.85\"},"
            + "{\"sgmfid\":\"2\",\"sgmfName\":\"零食\",\"discount\":\"0.9\"},{\"sgmfid\":\"3\",\"sgmfName\":\"日用\"}]";

    private DiscountAct openList() {
        // The first answer matches only pageId 41 and returns OK with no data, so a load-more
        // finds nothing. Any other request, including the first load without a pageId, gets the
        // one running activity.
        server.answer("GET v/discount/getDiscountActivities", "[{\"when\":{\"pageId\":\"41\"},\"answer\":" + OK + "},"
                + "{\"answer\":" + data("{\"discountActivityResponses\":[" + RUNNING + "]}") + "}]");
        return (DiscountAct) openKind(R.id.discount);
    }

    private static View row(Activity list) {
        // Every test here lists a single activity, so row 0 is always activity 41.
        return rows((ListView) list.findViewById(R.id.list)).get(0);
    }

    @Test
    public void activitiesAreListedWithTheirCategoriesShownTimesTen() {
        DiscountAct list = openList();
        // The first load sends no pageId; only a load-more carries one.
        assertNull(server.last("v/discount/getDiscountActivities").arg("pageId"));
        String shown = text(row(list));
        // restrictCount 2.0 is shown as the whole number 2.
        assertTrue(shown, shown.startsWith("饮料八五折\n进行中\n2026.12.18 08:00~2026.12.20 22:00\n每位顾客限购 2 件\n"));
        // Each fraction is shown times ten with one decimal kept even when it is zero: 0.85
        // becomes 8.5折 and 0.9 becomes 9.0折.
        assertTrue(shown, shown.contains("饮料\n8.5折\n退出\n零食\n9.0折\n退出\n"));

        // The next page has no data: the list keeps what it shows.
        BargainPriceTest.swipeUp(list.findViewById(R.id.refresh_layout));
        settle();
        // The load-more pages by the id of the last activity shown, 41, which the server answers
        // with no data.
        assertEquals("41", server.last("v/discount/getDiscountActivities").arg("pageId"));
        assertEquals(1, rows((ListView) list.findViewById(R.id.list)).size());
    }

    @Test
    public void anActivityIsAddedWithCategoriesSentDividedByTen() {
        DiscountAct list = openList();
        // For a new activity the form only gets categories, none with a discount, so a save sends
        // only the category that was given one.
        server.answer("GET v/discount/getAddOrUpdateActivityInfo", data("{\"discountActivityDetailResponses\":"
                + "[{\"sgmfid\":\"1\",\"sgmfName\":\"饮料\"},{\"sgmfid\":\"2\",\"sgmfName\":\"零食\"}]}"));
        Activity add = tapTo(list, action(list));
        settle();
        assertEquals(DiscountSettingAct.class, add.getClass());
        // Adding asks for the form without an activityid; editing sends one.
        assertNull(server.last("v/discount/getAddOrUpdateActivityInfo").arg("activityid"));
        type(add, R.id.title, "零食九折");
        add.findViewById(R.id.start_time).performClick();
        add.findViewById(R.id.yyyymmdd).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.end_time).performClick();
        dragToEnd(add.findViewById(R.id.yyyymmdd2).findViewById(R.id.left));
        add.findViewById(R.id.yyyymmdd2).findViewById(R.id.re_common_sure).performClick();
        type(add, R.id.limit_buy_count, "3");
        // Index 1 is 零食 (sgmfid 2). The typed 9.5 is sent divided by ten as 0.95.
        setDiscount(add, 1, "9.5");
        add.findViewById(R.id.button).performClick();
        settle();

        StubServer.Recorded sent = server.last("v/discount/discountAvtivityOper");
        assertEquals("1", sent.arg("type"));
        assertEquals("零食九折", sent.arg("activityName"));
        assertEquals("3", sent.arg("restrictCount"));
        // The start comes from the picker at test time, so only its shape is checked: yyyy.MM.dd
        // HH with minutes 00.
        assertTrue(sent.arg("startTime").matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:00"));
        // 饮料 never got a discount, so only 零食 is sent.
        assertEquals("[{\"discount\":\"0.95\",\"sgmfid\":\"2\"}]", sent.arg("discountActivityDetailRequests"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void anActivityIsEditedFromItsRow() {
        DiscountAct list = openList();
        // The edit form is answered with the running activity plus all three categories, two of
        // which carry the activity's current discounts.
        server.answer("GET v/discount/getAddOrUpdateActivityInfo", data("{\"discountActivityResponse\":" + RUNNING
                + ",\"discountActivityDetailResponses\":" + CATEGORIES + "}"));
        Activity edit = tapTo(list, row(list).findViewById(R.id.add_update_category));
        settle();
        // The row's category button opens the form for activity 41 and requests it by that id.
        assertEquals("41", server.last("v/discount/getAddOrUpdateActivityInfo").arg("activityid"));
        assertEquals("饮料八五折", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("2", ((EditText) edit.findViewById(R.id.limit_buy_count)).getText().toString());
        List<View> categories = rows((ListView) edit.findViewById(R.id.list_category));
        // A category row shows its discount times ten, so 0.85 appears as 8.5.
        assertEquals("饮料\n折扣\n8.5\n", text(categories.get(0)));

        // Index 2 is 日用 (sgmfid 3), which had no discount; 7 is sent as 0.7.
        setDiscount(edit, 2, "7");
        // The drinks are left out of the activity.
        categories.get(0).findViewById(R.id.select_icon).performClick();
        edit.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/discount/discountAvtivityOper");
        // Type 2 with an activityid updates activity 41. Its times are the two halves of the
        // period string, split at ~.
        assertEquals("2", sent.arg("type"));
        assertEquals("41", sent.arg("activityid"));
        assertEquals("2026.12.18 08:00", sent.arg("startTime"));
        assertEquals("2026.12.20 22:00", sent.arg("endTime"));
        // Once 饮料 is deselected, 零食 keeps 0.9 and 日用 joins with 0.7, in list order.
        assertEquals("[{\"discount\":\"0.9\",\"sgmfid\":\"2\"},{\"discount\":\"0.7\",\"sgmfid\":\"3\"}]",
                sent.arg("discountActivityDetailRequests"));
    }

    /** An activity whose period has no end time opens for editing, and what is typed stays when the app is left. */
    @Test
    public void anActivityWithoutAnEndTimeKeepsWhatIsTypedWhenTheAppIsLeft() {
        DiscountAct list = openList();
        // Cutting the end part leaves a period with no ~. The form must still open and fill its
        // fields.
        server.answer("GET v/discount/getAddOrUpdateActivityInfo", data("{\"discountActivityResponse\":"
                + RUNNING.replace("~2026.12.20 22:00", "") + ",\"discountActivityDetailResponses\":" + CATEGORIES + "}"));
        ActivityController<DiscountSettingAct> edit = follow(list, row(list).findViewById(R.id.add_update_category), DiscountSettingAct.class);
        settle();
        assertEquals("2", ((EditText) edit.get().findViewById(R.id.limit_buy_count)).getText().toString());
        type(edit.get(), R.id.title, "饮料九折");
        // Leaving the app and coming back runs pause, stop, restart, start and resume. The typed
        // title must survive this and must not fall back to the loaded 饮料八五折.
        edit.pause().stop().restart().start().resume();
        settle();
        assertEquals("饮料九折", ((EditText) edit.get().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anActivityIsStopped() {
        DiscountAct list = openList();
        // Stopping needs no new answer. After the confirm dialog it posts type 2 with status 0 for
        // activity 41.
        row(list).findViewById(R.id.stop_the_activity).performClick();
        confirm();
        settle();
        StubServer.Recorded sent = server.last("v/discount/discountAvtivityOper");
        assertEquals("2", sent.arg("type"));
        assertEquals("41", sent.arg("activityid"));
        assertEquals("0", sent.arg("status"));
        assertEquals("停止活动成功", toast());
    }

    @Test
    public void oneCategoryIsDropped() {
        DiscountAct list = openList();
        // The inner row at index 2 is the one for 零食, whose detail id 702 is what the drop request
        // carries.
        View snacks = rows((ListView) row(list).findViewById(R.id.activity_list)).get(2);
        snacks.findViewById(R.id.quit_button).performClick();
        confirm();
        settle();
        StubServer.Recorded sent = server.last("v/discount/discountAvtivityOper");
        // Type 3 drops a single category by its sdadid with status 0, not the whole activity.
        assertEquals("3", sent.arg("type"));
        assertEquals("41", sent.arg("activityid"));
        assertEquals("{\"sdadid\":\"702\",\"status\":\"0\"}", sent.arg("discountActivityDetailRequest"));
        assertEquals("退出活动成功", toast());
    }

    /** A discount keeps one digit before and after the dot; an empty or zero one leaves the category out. */
    @Test
    public void discountsKeepOneDecimalAndZeroLeavesTheCategoryOut() {
        DiscountAct list = openList();
        // All three categories but no activity: 饮料 starts at 8.5 and 日用 starts blank.
        server.answer("GET v/discount/getAddOrUpdateActivityInfo", data("{\"discountActivityDetailResponses\":" + CATEGORIES + "}"));
        Activity add = tapTo(list, action(list));
        settle();
        assertEquals("8.5", discountOf(add, 0));
        // Each pair is what is typed and what the dialog field keeps: 85 is cut to 8, 8.55 to 8.5,
        // and .5 gains a leading 0.
        String[][] typed = {{"85", "8"}, {"8.55", "8.5"}, {".5", "0.5"}};
        for (String[] t : typed) {
            rows((ListView) add.findViewById(R.id.list_category)).get(2).findViewById(R.id.et_discount).performClick();
            EditText field = dialog().findViewById(R.id.et_discount);
            field.setText(t[0]);
            // The typed input is the assertion message, so a failure names the case.
            assertEquals(t[0], t[1], field.getText().toString());
            confirm();
        }
        // A discount of 0 and an empty discount both leave their categories out. After the loop 日用
        // holds 0.5, which is sent as 0.05.
        setDiscount(add, 0, "0");
        setDiscount(add, 1, "");
        // A discount of zero is then shown blank.
        assertEquals("", discountOf(add, 0));
        add.findViewById(R.id.button).performClick();
        settle();
        assertEquals("[{\"discount\":\"0.05\",\"sgmfid\":\"3\"}]", server.last("v/discount/discountAvtivityOper").arg("discountActivityDetailRequests"));
    }

    private static String discountOf(Activity setting, int category) {
        View row = rows((ListView) setting.findViewById(R.id.list_category)).get(category);
        // The row's et_discount is read as a TextView; it is tapped to open a dialog, not typed
        // into.
        return ((android.widget.TextView) row.findViewById(R.id.et_discount)).getText().toString();
    }

    /** Taps a category's discount and types it into the dialog. */
    private static void setDiscount(Activity setting, int category, String discount) {
        // category indexes the rows in list order; with CATEGORIES, 0 is 饮料, 1 is 零食 and 2 is 日用.
        rows((ListView) setting.findViewById(R.id.list_category)).get(category).findViewById(R.id.et_discount).performClick();
        ((EditText) dialog().findViewById(R.id.et_discount)).setText(discount);
        confirm();
    }
}
