/*
 * Drives the second-item-half-price screens against a stub server. It covers the list from
 * getPromotionInfoList, creating an activity with goods from the picker or from search, and the
 * detail screen of a running activity from getPromotionInfoDetails. Every promotion request whose
 * type is checked carries 3. Goods and activity JSON come from fixtures and the activity builder
 * shared with the other promotion tests. As in the other tests, each answer is registered before
 * the tap that sends its request, and settle runs before the last request is read.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.HalfPriceAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.add.HalfPriceAddActivityAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.addGoods.AddHalfFoodAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.setting.HalfPriceSettingAct;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.StubServer;

import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.activity;
import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.swipeUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Second item half price: activities listed, created with goods, and managed. */
public class HalfPriceTest extends PromotionSteps {

    /**
     * Goods already in activity 51. agid identifies the goods within the activity: it pages the
     * detail list and takes a single item out.
     */
    private static final String HALF_COLA = "{\"sgiid\":\"11\",\"agid\":\"601\",\"sgiName\":\"可乐\",\"smgPrice\":\"3.5\",\"smgDescribe\":\"330ml\"}";
    /**
     * 6.25 halves to 3.125, which is shown as 3.1.
     */
    private static final String HALF_BREAD = "{\"sgiid\":\"12\",\"agid\":\"602\",\"sgiName\":\"面包\",\"smgPrice\":\"6.25\",\"smgDescribe\":\"100g\"}";

    private HalfPriceAct openList() {
        // One running activity, 51, holding both goods.
        server.answer("GET v/promotion/getPromotionInfoList", data("[" + activity("51", "面包半价", 1, HALF_COLA, HALF_BREAD) + "]"));
        return (HalfPriceAct) openKind(R.id.half_price);
    }

    @Test
    public void activitiesAreListedWithTheSecondItemsPrice() {
        HalfPriceAct list = openList();
        // The list is requested with type 3.
        assertEquals("3", server.last("v/promotion/getPromotionInfoList").arg("type"));
        View row = rows((ListView) list.findViewById(R.id.list)).get(0);
        // Each item shows its price and then half of it to one decimal: 3.5 gives 1.75, shown as
        // 1.8, and 6.25 gives 3.125, shown as 3.1.
        assertEquals("面包半价\n进行中\n特价有效期:2026.12.18 08:00 ~ 2026.12.20 22:00\n￥3.5\n半价：\n￥1.8\n￥6.25\n半价：\n￥3.1\n", text(row));
    }

    @Test
    public void anActivityIsCreatedWithGoods() {
        HalfPriceAct list = openList();
        // The form's controller is kept so that a new intent can be delivered when search sends
        // the user back.
        ActivityController<HalfPriceAddActivityAct> addController = follow(list, action(list), HalfPriceAddActivityAct.class);
        HalfPriceAddActivityAct add = addController.get();
        type(add, R.id.title, "周末半价");
        add.findViewById(R.id.start_time).performClick();
        add.findViewById(R.id.yyyymmdd).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.end_time).performClick();
        dragToEnd(add.findViewById(R.id.yyyymmdd2).findViewById(R.id.left));
        add.findViewById(R.id.yyyymmdd2).findViewById(R.id.re_common_sure).performClick();

        // The picker is given cola, bread and milk. Cola is picked first here; milk comes later
        // through search.
        goodsToPick(COLA, BREAD, MILK);
        Activity picker = tapTo(add, add.findViewById(R.id.add_good));
        settle();
        assertEquals(AddHalfFoodAct.class, picker.getClass());
        assertEquals("3", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("type"));
        pick(picker, "可乐");
        tapAction(picker);
        // The picker's result is handed back to the form, which puts cola on it.
        returnResult(picker, add);

        // More goods found by search join the form.
        server.answer("GET v/search/searchPromotionGoodsByContent", data("[" + MILK + "]"));
        Activity picker2 = tapTo(add, add.findViewById(R.id.add_good));
        settle();
        // The picker's title bar opens the search screen.
        Activity search = tapTo(picker2, (View) picker2.findViewById(R.id.title_text).getParent());
        ((EditText) search.findViewById(R.id.search_edit)).setText("牛奶");
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        pick(search, "牛奶");
        // Intents started earlier are drained, so the next one read is the return to the form.
        drainStarted(search);
        tapAction(search);
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(HalfPriceAddActivityAct.class.getName(), back.getComponent().getClassName());
        // Search returns to the existing form by starting it with CLEAR_TOP rather than by setting
        // a result, so the form only gets milk through newIntent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        addController.newIntent(back);
        idle();
        List<View> goods = rows((ListView) add.findViewById(R.id.list));
        // Cola from the picker plus milk from search.
        assertEquals(2, goods.size());
        // Milk at 4 halves to 2.0, shown with one decimal.
        assertTrue(text(goods.get(1)), text(goods.get(1)).startsWith("牛奶\n250ml\n原销售价:4\n半价：\n¥2.0\n"));

        add.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/generatePromotionActivity");
        assertEquals("周末半价", sent.arg("activityName"));
        assertEquals("3", sent.arg("type"));
        String goodsSent = sent.arg("storePromotionGoodsRequests");
        // Both goods are sent: sgiid 11 for cola and 13 for milk.
        assertTrue(goodsSent, goodsSent.contains("\"sgiid\":\"11\"") && goodsSent.contains("\"sgiid\":\"13\""));
        assertTrue(add.isFinishing());
    }

    private HalfPriceSettingAct openRunning() {
        HalfPriceAct list = openList();
        // The detail's load-more is matched on agid 602, the last item (bread), and gets one
        // further item: milk, given agid 603. Every other request gets both goods.
        server.answer("GET v/promotion/getPromotionInfoDetails", "[{\"when\":{\"pageId\":\"602\"},\"answer\":"
                + data(activity("51", "面包半价", 1, MILK.replace("\"sgiid\"", "\"agid\":\"603\",\"sgiid\""))) + "},{\"answer\":"
                + data(activity("51", "面包半价", 1, HALF_COLA, HALF_BREAD)) + "}]");
        // Tapping the activity's row opens its detail screen.
        Activity detail = tapTo(list, rows((ListView) list.findViewById(R.id.list)).get(0));
        settle();
        return (HalfPriceSettingAct) detail;
    }

    @Test
    public void anActivitysGoodsAreShownPageByPage() {
        HalfPriceSettingAct detail = openRunning();
        StubServer.Recorded sent = server.last("v/promotion/getPromotionInfoDetails");
        assertEquals("3", sent.arg("type"));
        assertEquals("51", sent.arg("activityId"));
        assertNull(sent.arg("pageId"));
        List<View> goods = rows((ListView) detail.findViewById(R.id.list));
        assertEquals(2, goods.size());
        // The detail row shows the second item's price: 3.5 halved and rounded gives 1.8.
        assertEquals("可乐\n330ml\n原销售价:3.5\n半价：\n第二件价格 ¥1.8\n退出活动\n", text(goods.get(0)));

        swipeUp(detail.findViewById(R.id.refresh_layout));
        settle();
        // Paging uses the agid of the last row shown, bread's 602, and appends milk, which makes
        // three rows.
        assertEquals("602", server.last("v/promotion/getPromotionInfoDetails").arg("pageId"));
        assertEquals(3, rows((ListView) detail.findViewById(R.id.list)).size());
    }

    @Test
    public void goodsAreAddedToARunningActivity() {
        HalfPriceSettingAct detail = openRunning();
        goodsToPick(MILK);
        // The detail's bottom button opens the picker for goods to add to activity 51.
        Activity picker = tapTo(detail, detail.findViewById(R.id.button));
        settle();
        // Goods for a running activity are requested with its activityId.
        assertEquals("51", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("activityId"));
        pick(picker, "牛奶");
        tapAction(picker);
        settle();
        // Here the picker posts the goods itself through addPromotionGoods and finishes, instead
        // of handing them back to a form.
        StubServer.Recorded sent = server.last("v/promotion/addPromotionGoods");
        assertEquals("3", sent.arg("type"));
        assertEquals("51", sent.arg("activityId"));
        assertTrue(sent.arg("storePromotionGoodsRequests").contains("\"sgiid\":\"13\""));
        assertEquals("第二件半价活动发布成功！", toast());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void goodsFoundBySearchAreAddedToARunningActivity() {
        HalfPriceSettingAct detail = openRunning();
        goodsToPick(COLA);
        Activity picker = tapTo(detail, detail.findViewById(R.id.button));
        settle();
        Activity search = tapTo(picker, (View) picker.findViewById(R.id.title_text).getParent());
        server.answer("GET v/search/searchPromotionGoodsByContent", data("[" + MILK + "]"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("牛奶");
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The search request carries the activity id as well.
        assertEquals("51", server.last("v/search/searchPromotionGoodsByContent").arg("activityId"));
        pick(search, "牛奶");
        tapAction(search);
        settle();
        StubServer.Recorded sent = server.last("v/promotion/addPromotionGoods");
        assertEquals("3", sent.arg("type"));
        assertEquals("51", sent.arg("activityId"));
        assertTrue(sent.arg("storePromotionGoodsRequests").contains("\"sgiid\":\"13\""));
        // After posting, the search screen ends with result code -3. Handing that result to the
        // picker then finishes the picker too.
        assertEquals(-3, shadowOf(search).getResultCode());
        returnResult(search, picker);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void goodsAreTakenOutAndTheActivityIsStopped() {
        HalfPriceSettingAct detail = openRunning();
        // Row 1 is bread, so its agid 602 is sent with status 0.
        rows((ListView) detail.findViewById(R.id.list)).get(1).findViewById(R.id.quit).performClick();
        confirm();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/updatePromotionGoods");
        assertEquals("602", sent.arg("agid"));
        assertEquals("51", sent.arg("activityId"));
        assertEquals("0", sent.arg("status"));
        assertEquals("3", sent.arg("type"));
        assertEquals("退出活动成功", toast());

        // The detail's action stops the whole activity after a confirm and then closes the detail.
        tapAction(detail);
        confirm();
        settle();
        sent = server.last("v/promotion/updatePromotionActivity");
        assertEquals("51", sent.arg("activityId"));
        assertEquals("0", sent.arg("status"));
        assertEquals("3", sent.arg("type"));
        assertEquals("停止活动成功", toast());
        assertTrue(detail.isFinishing());
    }
}
