package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.FullDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;

import org.junit.Test;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods that clash with other activities: for each, the activity to keep. */
public class OverlapTest extends KindSteps {

    /** Cola clashes with one type-9 activity; milk with a two-part buy-and-give group. */
    private static final String OVERLAP = "{\"resultCode\":80030,\"resultMessage\":\"商品时间重叠\",\"data\":{\"activityId\":\"71\",\"res\":["
            + "{\"sgiid\":11,\"sgiName\":\"可乐\",\"sgiIcon\":\"\",\"storeActivityResponses\":[[{\"agId\":501,\"startTime\":\"2026.12.18 08:00\","
            + "\"endTime\":\"2026.12.20 22:00\",\"type\":7}],[{\"agId\":701,\"startTime\":\"2026.12.01 08:00\",\"endTime\":\"2026.12.31 22:00\",\"type\":9}]]},"
            + "{\"sgiid\":13,\"sgiName\":\"牛奶\",\"sgiIcon\":\"\",\"storeActivityResponses\":[[{\"agId\":502,\"startTime\":\"2026.12.18 08:00\","
            + "\"endTime\":\"2026.12.20 22:00\",\"type\":7}],[{\"agId\":801,\"startTime\":\"2026.12.01 08:00\",\"endTime\":\"2026.12.31 22:00\",\"type\":5},"
            + "{\"agId\":802,\"startTime\":\"2026.12.01 08:00\",\"endTime\":\"2026.12.31 22:00\",\"type\":6}]]}]}}";

    /** Creates a type-7 activity that clashes and follows 去处理 to the overlap screen. */
    private Activity overlapScreen() {
        server.answer("GET v/promotion/getPromotionInfoList", data("[]"));
        FullDiscountAct list = (FullDiscountAct) openKind(R.id.full_discount);
        Activity add = tapTo(list, action(list));
        type(add, R.id.title, "第二件八折");
        pickTimes(add);
        server.answer("POST v/promotion/generatePromotionActivity", OVERLAP);
        add.findViewById(R.id.button).performClick();
        settle();
        assertTrue(dialogText(), dialogText().contains("有部分商品与其他活动中同商品发生时间重叠，影响发布！"));
        drainStarted(add);
        confirm();
        Activity overlap = next(add);
        assertEquals(OverLapAct.class, overlap.getClass());
        return overlap;
    }

    /** The clashing activities listed under the goods of the given row. */
    private static List<View> choices(Activity overlap, int goods) {
        return rows((ListView) rows((ListView) overlap.findViewById(R.id.list)).get(goods).findViewById(R.id.list));
    }

    /** The screen's 确定 under the list (the rows have buttons of the same id). */
    private static void submit(Activity overlap) {
        View list = overlap.findViewById(R.id.list);
        ViewGroup column = (ViewGroup) list.getParent();
        column.getChildAt(column.indexOfChild(list) + 1).performClick();
        idle();
    }

    private static void choose(Activity overlap, int goods, int choice) {
        choices(overlap, goods).get(choice).performClick();
        idle();
    }

    @Test
    public void theActivityKeptForEachGoodsIsSent() {
        Activity overlap = overlapScreen();
        List<View> goods = rows((ListView) overlap.findViewById(R.id.list));
        assertEquals(2, goods.size());
        assertTrue(text(goods.get(0)), text(goods.get(0)).contains("可乐"));
        assertTrue(text(choices(overlap, 0).get(1)), text(choices(overlap, 0).get(1)).contains("满x件打y折"));

        // Nothing is sent until every goods has its choice.
        choose(overlap, 0, 1);
        submit(overlap);
        idle();
        assertEquals("有商品未作出选择参加哪项活动", toast());
        choose(overlap, 1, 0);
        server.answer("PUT v/promotion/removeRepeatPromotionGoods", OK);
        submit(overlap);
        confirm();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/removeRepeatPromotionGoods");
        assertEquals("PUT", sent.method);
        assertEquals("71", sent.arg("activityId"));
        assertEquals("1", sent.arg("oper"));
        assertEquals("501,801,802", sent.arg("agids"));
        assertTrue(overlap.isFinishing());
    }

    /** A group is kept whole from any of its rows, per goods; a failed request keeps the choice for the retry. */
    @Test
    public void groupChoiceAndRetryKeepTheSameAgids() {
        Activity overlap = overlapScreen();
        choose(overlap, 0, 0);
        choose(overlap, 1, 1);
        server.answer("PUT v/promotion/removeRepeatPromotionGoods", "{\"resultCode\":500,\"resultMessage\":\"系统繁忙\"}");
        submit(overlap);
        confirm();
        settle();
        assertEquals("701,502", server.last("v/promotion/removeRepeatPromotionGoods").arg("agids"));
        assertFalse(overlap.isFinishing());

        // Lists laid out again and a second try: the same choice is sent.
        rows((ListView) overlap.findViewById(R.id.list));
        server.answer("PUT v/promotion/removeRepeatPromotionGoods", OK);
        submit(overlap);
        confirm();
        settle();
        assertEquals("701,502", server.last("v/promotion/removeRepeatPromotionGoods").arg("agids"));
        assertTrue(overlap.isFinishing());
    }
}
