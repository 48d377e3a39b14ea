/*
 * Covers special-price promotions: the activity list and its paging, creating an activity with
 * goods picked from menus or found by search, and, on a running activity, adding goods, changing
 * one item, taking one out and stopping it. Each test checks what the stub server recorded and
 * what the screens then show. Screens started for a result finish through their action and
 * returnResult hands their results back, innermost first; openList and openRunning are the shared
 * starting points. The requests checked carry type 1 for this promotion kind.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.BargainPriceAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.AddBargainActivityAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.editBargainFood.BargainFoodEditAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.fragment.AddBargainFoodAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.bargainPriceSetting.BargainPriceSettingAct;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import org.junit.Test;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Special price: activities listed page by page, created with goods, and managed. */
public class BargainPriceTest extends PromotionSteps {

    /**
     * Each goods entry holds its special price and limit as a JSON string in input, hence the
     * escaped quotes; cola goes from 3.5 to 2.5 with a limit of 2.
     */
    static final String SPECIAL_COLA = "{\"sgiid\":\"11\",\"agid\":\"501\",\"sgiName\":\"可乐\",\"smgPrice\":\"3.5\",\"smgDescribe\":\"330ml\","
            + "\"input\":\"{\\\"specialPrice\\\":\\\"2.5\\\",\\\"restrictCount\\\":\\\"2\\\"}\"}";
    static final String SPECIAL_BREAD = "{\"sgiid\":\"12\",\"agid\":\"502\",\"sgiName\":\"面包\",\"smgPrice\":\"6.25\",\"smgDescribe\":\"100g\","
            + "\"input\":\"{\\\"specialPrice\\\":\\\"5\\\",\\\"restrictCount\\\":\\\"1\\\"}\"}";

    /**
     * All activities share one period; status picks the label the list shows: 1 running, 0 stopped
     * and 2 upcoming, as the assertions show.
     */
    static String activity(String id, String name, int status, String... goods) {
        return "{\"activityId\":\"" + id + "\",\"activityName\":\"" + name + "\",\"startTime\":\"2026.12.18 08:00\","
                + "\"endTime\":\"2026.12.20 22:00\",\"status\":" + status + ",\"storePromotionGoodsResponses\":["
                + String.join(",", goods) + "]}";
    }

    private BargainPriceAct openList() {
        // The reply holds two cases: a request with pageId 32 gets the second page with activity
        // 33, any other gets the first page with 31 and 32.
        server.answer("GET v/promotion/getPromotionInfoList", "[{\"when\":{\"pageId\":\"32\"},\"answer\":"
                + data("[" + activity("33", "新品特价", 2) + "]") + "},{\"answer\":"
                + data("[" + activity("31", "周末特价", 1, SPECIAL_COLA, SPECIAL_BREAD) + "," + activity("32", "旧特价", 0) + "]") + "}]");
        return (BargainPriceAct) openKind(R.id.tejia);
    }

    @Test
    public void activitiesAreListedPageByPage() {
        BargainPriceAct list = openList();
        StubServer.Recorded sent = server.last("v/promotion/getPromotionInfoList");
        assertEquals("1", sent.arg("type"));
        // The first page is asked for without a pageId.
        assertNull(sent.arg("pageId"));
        List<View> rows = rows((ListView) list.findViewById(R.id.list));
        assertEquals(2, rows.size());
        // A row shows each goods' original and special price in pairs, 3.5 and 2.5 for cola, 6.25
        // and 5 for bread; an activity without goods shows only name, state and period.
        assertEquals("周末特价\n进行中\n特价有效期:2026.12.18 08:00 ~ 2026.12.20 22:00\n￥3.5\n￥2.5\n￥6.25\n￥5\n", text(rows.get(0)));
        assertEquals("旧特价\n已停止\n特价有效期:2026.12.18 08:00 ~ 2026.12.20 22:00\n", text(rows.get(1)));

        // Pulling up asks for the next page, keyed by the id of the last activity shown, 32.
        swipeUp(list.findViewById(R.id.refresh_layout));
        settle();
        assertEquals("32", server.last("v/promotion/getPromotionInfoList").arg("pageId"));
        rows = rows((ListView) list.findViewById(R.id.list));
        // The new page is appended after the first, not in its place.
        assertEquals(3, rows.size());
        assertTrue(text(rows.get(2)).startsWith("新品特价\n即将开始\n"));
    }

    @Test
    public void anActivityIsCreatedWithGoodsPickedFromTheMenusAndEditedBeforeSaving() {
        BargainPriceAct list = openList();
        AddBargainActivityAct add = (AddBargainActivityAct) tapTo(list, action(list));
        type(add, R.id.title, "双十二特价");
        add.findViewById(R.id.start_time).performClick();
        // The start picker is confirmed as it opens.
        add.findViewById(R.id.yyyymmdd).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.end_time).performClick();
        // Dragging the second picker's left wheel to its end puts the end two years after the
        // start, as checked below.
        dragToEnd(add.findViewById(R.id.yyyymmdd2).findViewById(R.id.left));
        add.findViewById(R.id.yyyymmdd2).findViewById(R.id.re_common_sure).performClick();
        String start = ((TextView) add.findViewById(R.id.start_time)).getText().toString();
        String end = ((TextView) add.findViewById(R.id.end_time)).getText().toString();
        // The picked times fall on whole hours.
        assertTrue(start, start.matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:00"));
        assertEquals(Integer.parseInt(start.substring(0, 4)) + 2, Integer.parseInt(end.substring(0, 4)));

        // Goods from the menus, each given a special price and a limit.
        goodsToPick(COLA, BREAD, MILK);
        Activity picker = tapTo(add, action(add));
        settle();
        assertEquals(AddBargainFoodAct.class, picker.getClass());
        assertEquals("1", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("type"));
        assertEquals("101", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("sgmsid"));
        pick(picker, "可乐", "牛奶");
        Activity edit = tapTo(picker, action(picker));
        assertEquals(BargainFoodEditAct.class, edit.getClass());
        // Rows follow the picked order: cola gets 2.5 with limit 3, milk 3.2 with limit 1.
        setRow(edit, 0, "2.5", "3");
        setRow(edit, 1, "3.2", "1");
        tapAction(edit);
        // Results go back from the edit screen to the picker, then from the picker to the add
        // screen.
        returnResult(edit, picker);
        returnResult(picker, add);
        List<View> goods = rows((ListView) add.findViewById(R.id.list));
        assertEquals(2, goods.size());
        assertTrue(text(goods.get(0)), text(goods.get(0)).contains("有效期内特价 2.5 元\n每位顾客限购 3 件"));

        // The milk's price is changed before saving.
        Activity change = tapTo(add, goods.get(1).findViewById(R.id.update));
        setRow(change, 0, "2.8", "4");
        tapAction(change);
        returnResult(change, add);
        goods = rows((ListView) add.findViewById(R.id.list));
        assertEquals(2, goods.size());
        // The change replaces the milk line in place; the list still has two rows.
        assertTrue(text(goods.get(1)), text(goods.get(1)).contains("牛奶\n250ml\n原销售价:4\n有效期内特价 2.8 元\n每位顾客限购 4 件"));

        add.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/generatePromotionActivity");
        assertEquals("POST", sent.method);
        assertEquals("双十二特价", sent.arg("activityName"));
        assertEquals(start, sent.arg("startTime"));
        assertEquals(end, sent.arg("endTime"));
        assertEquals("1", sent.arg("type"));
        String goodsSent = sent.arg("storePromotionGoodsRequests");
        assertTrue(goodsSent, goodsSent.contains("\"sgiid\":\"11\"") && goodsSent.contains("\"sgiid\":\"13\""));
        // Each goods' input is a JSON string inside the goods JSON, so its quotes appear escaped
        // in the sent text.
        assertTrue(goodsSent, goodsSent.contains("{\\\"specialPrice\\\":\\\"2.5\\\",\\\"restrictCount\\\":\\\"3\\\""));
        assertTrue(goodsSent, goodsSent.contains("{\\\"specialPrice\\\":\\\"2.8\\\",\\\"restrictCount\\\":\\\"4\\\""));

        // The list reloads with the new activity.
        int before = count("v/promotion/getPromotionInfoList");
        returnResult(add, list);
        settle();
        assertTrue(count("v/promotion/getPromotionInfoList") > before);
    }

    @Test
    public void goodsFoundBySearchJoinTheNewActivity() {
        BargainPriceAct list = openList();
        AddBargainActivityAct add = (AddBargainActivityAct) tapTo(list, action(list));
        goodsToPick(COLA);
        Activity picker = tapTo(add, action(add));
        settle();
        // The search screen is reached by tapping the title text's parent.
        Activity search = tapTo(picker, (View) picker.findViewById(R.id.title_text).getParent());
        assertEquals(SearchAct.class, search.getClass());
        server.answer("GET v/search/searchPromotionGoodsByContent", data("[" + BREAD + "]"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("面包");
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("面包", server.last("v/search/searchPromotionGoodsByContent").arg("searchContent"));
        pick(search, "面包");
        Activity edit = tapTo(search, action(search));
        setRow(edit, 0, "5.5", "2");
        tapAction(edit);
        returnResult(edit, search);
        // Three hops back: edit to search, search to picker, picker to add.
        returnResult(search, picker);
        returnResult(picker, add);
        List<View> goods = rows((ListView) add.findViewById(R.id.list));
        assertEquals(1, goods.size());
        // Bread, priced 6.25, joins at 5.5 with a limit of 2.
        assertTrue(text(goods.get(0)), text(goods.get(0)).contains("面包\n100g\n原销售价:6.25\n有效期内特价 5.5 元\n每位顾客限购 2 件"));
    }

    private BargainPriceSettingAct openRunning() {
        BargainPriceAct list = openList();
        // The detail reply is registered before the row is tapped.
        server.answer("GET v/promotion/getPromotionInfoDetails", data(activity("31", "周末特价", 1, SPECIAL_COLA, SPECIAL_BREAD)));
        Activity detail = tapTo(list, rows((ListView) list.findViewById(R.id.list)).get(0));
        settle();
        return (BargainPriceSettingAct) detail;
    }

    @Test
    public void anActivitysGoodsAreShown() {
        BargainPriceSettingAct detail = openRunning();
        StubServer.Recorded sent = server.last("v/promotion/getPromotionInfoDetails");
        assertEquals("1", sent.arg("type"));
        assertEquals("31", sent.arg("activityId"));
        assertTrue(visibleText(detail).contains("周末特价\n进行中\n特价有效期:2026.12.18 08:00 ~ 2026.12.20 22:00\n"));
        List<View> goods = rows((ListView) detail.findViewById(R.id.list));
        assertEquals(2, goods.size());
        // Detail rows show the values without the 元 and 件 units the add screen shows.
        assertTrue(text(goods.get(0)), text(goods.get(0)).startsWith("可乐\n330ml\n原销售价:3.5\n有效期内特价 2.5\n每位顾客限购 2\n"));
    }

    @Test
    public void goodsAreAddedToARunningActivity() {
        BargainPriceSettingAct detail = openRunning();
        goodsToPick(MILK);
        Activity picker = tapTo(detail, detail.findViewById(R.id.button));
        settle();
        // Both the menus and the goods requests carry the running activity's id, 31.
        assertEquals("31", server.last("v/menu/getPromotionMenus").arg("activityId"));
        assertEquals("31", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("activityId"));
        pick(picker, "牛奶");
        Activity edit = tapTo(picker, action(picker));
        setRow(edit, 0, "3", "5");
        tapAction(edit);
        // On a running activity the edit screen posts the goods itself and finishes, with no
        // result passed back.
        settle();
        StubServer.Recorded sent = server.last("v/promotion/addPromotionGoods");
        assertEquals("POST", sent.method);
        assertEquals("1", sent.arg("type"));
        assertEquals("31", sent.arg("activityId"));
        assertTrue(sent.arg("storePromotionGoodsRequests"), sent.arg("storePromotionGoodsRequests")
                .contains("{\\\"specialPrice\\\":\\\"3\\\",\\\"restrictCount\\\":\\\"5\\\""));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void oneGoodsItemsPriceAndLimitAreChanged() {
        BargainPriceSettingAct detail = openRunning();
        View row = rows((ListView) detail.findViewById(R.id.list)).get(1);
        Activity edit = tapTo(detail, row.findViewById(R.id.update));
        setRow(edit, 0, "4.75", "3");
        tapAction(edit);
        settle();
        StubServer.Recorded sent = server.last("v/promotion/updatePromotionGoods");
        assertEquals("PUT", sent.method);
        // Row 1 is bread, so its agid 502 is sent.
        assertEquals("502", sent.arg("agid"));
        assertEquals("31", sent.arg("activityId"));
        assertEquals("1", sent.arg("type"));
        // Here input is its own argument, so its quotes are not escaped.
        assertTrue(sent.arg("input"), sent.arg("input").contains("\"specialPrice\":\"4.75\",\"restrictCount\":\"3\""));
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void goodsAreTakenOutOfTheActivity() {
        BargainPriceSettingAct detail = openRunning();
        rows((ListView) detail.findViewById(R.id.list)).get(0).findViewById(R.id.quit).performClick();
        // Registered before confirming, so the reload after the quit shows bread only.
        server.answer("GET v/promotion/getPromotionInfoDetails", data(activity("31", "周末特价", 1, SPECIAL_BREAD)));
        confirm();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/updatePromotionGoods");
        assertEquals("PUT", sent.method);
        assertEquals("501", sent.arg("agid"));
        // Taking goods out is an update of that goods with status 0.
        assertEquals("0", sent.arg("status"));
        assertEquals("退出活动成功", toast());
        List<View> goods = rows((ListView) detail.findViewById(R.id.list));
        assertEquals(1, goods.size());
        assertTrue(text(goods.get(0)).startsWith("面包\n"));
    }

    @Test
    public void theActivityIsStopped() {
        BargainPriceSettingAct detail = openRunning();
        // The title action of a running activity asks to stop it; confirm accepts.
        tapAction(detail);
        confirm();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/updatePromotionActivity");
        assertEquals("PUT", sent.method);
        assertEquals("31", sent.arg("activityId"));
        // Stopping sets the activity's status to 0.
        assertEquals("0", sent.arg("status"));
        assertEquals("1", sent.arg("type"));
        assertEquals("停止活动成功", toast());
        assertTrue(detail.isFinishing());
    }

    /** Types the special price and the limit into an edit row. */
    static void setRow(Activity edit, int row, String price, String limit) {
        // Field tejia holds the special price and count the limit.
        View r = rows((ListView) edit.findViewById(R.id.list)).get(row);
        ((EditText) r.findViewById(R.id.tejia)).setText(price);
        ((EditText) r.findViewById(R.id.count)).setText(limit);
    }

    /** Pulls the list up past its end, as a user asks for the next page. */
    static void swipeUp(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        // A 300-pixel upward drag, from y 400 to 100, within 20 ms, then release.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
        idle();
    }
}
