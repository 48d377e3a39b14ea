/*
 * Exercises the pickup shop's parts of the shop settings screen: adding opening hours with two
 * picker wheels and removing a period, and adding service communities found nearby, by keyword or
 * by area, then removing one. Each step drives the real screens, checks the request the stub
 * server recorded, then waits for the screen to show the change. Pickers started for a result
 * finish on their confirm tap, and returnResult hands their result to the screen below, innermost
 * first.
 */
package com.prinorio.cooperate.main.activity.shopset;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.shopset.community.SearchCommunityActivity;
import com.prinorio.cooperate.main.activity.shopset.community.SelectCommunityActivity;
import com.prinorio.cooperate.main.activity.shopset.community.SelectCommunityByAreaActivity;
import com.prinorio.cooperate.main.activity.shopset.component.PickerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening hours and service communities of the pickup shop: add and delete. */
public class ShopHoursCellsTest extends ShopSetTestBase {

    /**
     * Nearby reply with two communities: ciid 7 is already served by the pickup shop in PICKUP,
     * ciid 8 is new.
     */
    private static final String NEARBY = "{\"resultCode\":200,\"resultMessage\":\"success\",\"communitys\":["
            + "{\"ciid\":\"7\",\"cellName\":\"阳光小区\",\"address\":\"幸福路2号\"},"
            + "{\"ciid\":\"8\",\"cellName\":\"和平小区\",\"address\":\"和平路8号\"}]}";

    /** The user drags the wheel until it shows the value. */
    private static void scrollTo(PickerView wheel, String value) {
        // All events share the down time t and get rising event times, so the wheel sees one
        // continuous gesture.
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves up 2 pixels per step until the wheel's selected string equals value; after 2000
        // steps, a 4000-pixel drag, the test fails instead of looping forever. Only upward drags
        // are made, so value must lie in that direction.
        for (int i = 0; !value.equals(wheel.getmCurrentSelectedStr()); i++) {
            assertTrue("no " + value, i < 2000);
            y -= 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // The release comes 5000 ms after the down event, well after the last move.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void addAndDeleteOpeningHours() {
        Activity shop = openShop(DELIVERY, PICKUP);
        tap(shop, "添加营业时间");
        assertTrue(visibleText(shop).contains("新增营业时间"));
        scrollTo(shop.findViewById(R.id.time_pv), "09:00");
        scrollTo(shop.findViewById(R.id.time_pv2), "21:30");
        shop.findViewById(R.id.re_common_sure).performClick();
        // The add request is awaited before its arguments are read.
        waitFor(() -> server.last("v/addShopHours.do") != null);
        assertEquals("09:00", server.last("v/addShopHours.do").arg("startTime"));
        assertEquals("21:30", server.last("v/addShopHours.do").arg("endTime"));
        waitShown(shop, "09:00~21:30");
        // The new period follows the two from PICKUP in the comma-joined summary.
        assertTrue(visibleText(shop).contains("08:00~12:00,14:00~18:00,09:00~21:30"));
        // The add panel's heading is gone, so the panel closed after saving.
        assertFalse(visibleText(shop), visibleText(shop).contains("新增营业时间"));

        // The delete is sent only after the dialog's 确定.
        tapInRow(shop, "08:00~12:00", "删除");
        tap(dialog().getWindow().getDecorView(), "确定");
        waitFor(() -> server.last("v/delShopHours.do") != null);
        // The deleted period is identified by its start and end times.
        assertEquals("08:00", server.last("v/delShopHours.do").arg("startTime"));
        assertEquals("12:00", server.last("v/delShopHours.do").arg("endTime"));
        waitFor(() -> visibleText(shop).contains("14:00~18:00,09:00~21:30") && !visibleText(shop).contains("08:00~12:00"));
    }

    /** Communities picked nearby join the list once (those already served are not sent again). */
    @Test
    public void addNearbyCommunitiesAndDeleteOne() {
        // Static fields taken as the device location; set before the screen opens so the nearby
        // request carries them.
        LocationClient.longitude = 121.47;
        LocationClient.latitude = 31.23;
        server.answer("v/getCommunityList.do", NEARBY);
        Activity shop = openShop(DELIVERY, PICKUP);
        tap(shop, "添加服务小区");
        Activity select = started(shop, SelectCommunityActivity.class);
        waitShown(select, "和平小区");
        assertEquals("121.47", server.last("v/getCommunityList.do").arg("longitude"));
        assertEquals("31.23", server.last("v/getCommunityList.do").arg("latitude"));
        tap(select, "确定添加");
        // Confirming with nothing selected is refused with a toast.
        assertEquals("请选择提供服务的小区", toast());
        tap(select, "全选");
        tap(select, "确定添加");
        returnResult(shop, select);
        waitFor(() -> server.last("v/addMerchantCell.do") != null);
        // Select-all picked both, yet only 8 is sent, since 7 is already served.
        assertEquals("8", server.last("v/addMerchantCell.do").arg("ciids"));
        waitShown(shop, "和平小区");
        String shown = visibleText(shop);
        // 阳光小区 appears exactly once, so the served community was not listed twice.
        assertEquals(shown, shown.indexOf("阳光小区"), shown.lastIndexOf("阳光小区"));

        tapInRow(shop, "阳光小区", "删除");
        tap(dialog().getWindow().getDecorView(), "确定");
        waitFor(() -> server.last("v/delMerchantCell.do") != null);
        // The delete names the community by its ciid.
        assertEquals("7", server.last("v/delMerchantCell.do").arg("ciid"));
        waitFor(() -> !visibleText(shop).contains("阳光小区"));
        assertTrue(visibleText(shop).contains("和平小区"));
    }

    /** A failed location still lists what the server gives; a reply without communities shows none. */
    @Test
    public void communitiesByKeywordAndByArea() {
        // A success reply with no communitys field, so the nearby list stays empty.
        server.answer("v/getCommunityList.do", "{\"resultCode\":200,\"resultMessage\":\"success\"}");
        Activity shop = openShop(DELIVERY, PICKUP);
        tap(shop, "添加服务小区");
        Activity select = started(shop, SelectCommunityActivity.class);
        waitFor(() -> server.last("v/getCommunityList.do") != null);
        waitShown(select, "定位失败");

        // By keyword.
        tap(select, "搜索小区");
        Activity search = started(select, SearchCommunityActivity.class);
        server.answer("v/searchCommunityList.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"communitys\":[{\"ciid\":\"9\",\"cellName\":\"翠苑小区\",\"address\":\"文一路\"}]}");
        ((EditText) search.findViewById(R.id.search_edit)).setText("翠苑");
        search.findViewById(R.id.execute).performClick();
        waitShown(search, "翠苑小区");
        assertEquals("翠苑", server.last("v/searchCommunityList.do").arg("searchContent"));
        tap(search, "翠苑小区");
        tap(search, "确定添加");
        // The search result goes first to the select screen, then the select screen's result to
        // the shop screen.
        returnResult(select, search);
        returnResult(shop, select);
        waitFor(() -> server.last("v/addMerchantCell.do") != null);
        assertEquals("9", server.last("v/addMerchantCell.do").arg("ciids"));
        waitShown(shop, "翠苑小区");

        // By area.
        tap(shop, "添加服务小区");
        Activity select2 = started(shop, SelectCommunityActivity.class);
        server.answer("v/getCellRegion.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"cellRegions\":[{\"crid\":3,\"crName\":\"西湖区\"}]}");
        server.answer("v/getCellsByRegion.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"communitys\":[{\"ciid\":\"10\",\"cellName\":\"西溪小区\",\"address\":\"西溪路\"}]}");
        // execute on the select screen opens the by-area picker.
        select2.findViewById(R.id.execute).performClick();
        Activity byArea = started(select2, SelectCommunityByAreaActivity.class);
        waitFor(() -> server.last("v/getCellRegion.do") != null);
        idle();
        byArea.findViewById(R.id.area).performClick();
        waitFor(() -> find(latestPopup(), "西湖区") != null);
        tap(latestPopup(), "西湖区");
        waitShown(byArea, "西溪小区");
        // Picking a region asks for its communities by that region's crid, 3.
        assertEquals("3", server.last("v/getCellsByRegion.do").arg("crid"));
        tap(byArea, "西溪小区");
        tap(byArea, "确定添加");
        returnResult(select2, byArea);
        returnResult(shop, select2);
        // An add request with 9 is already recorded, so waiting for a non-null one would pass at
        // once; the wait is on ciids 10 instead.
        waitFor(() -> "10".equals(server.last("v/addMerchantCell.do").arg("ciids")));
        waitShown(shop, "西溪小区");
    }

    /** The picker closed with a result: Android hands it to the screen that asked. */
    private static void returnResult(Activity to, Activity from) {
        // The picker must have finished itself, or it would have no result to deliver.
        assertTrue(from.isFinishing());
        // The request intent names the picker's class so Robolectric can match the result to the
        // call that started it; code and data are the ones the picker set.
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static View latestPopup() {
        // Popups are tracked per application, so the latest one is read from the application's
        // shadow.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if no popup exists or it has already closed.
        assertTrue("no popup", popup != null && popup.isShowing());
        return popup.getContentView();
    }
}
