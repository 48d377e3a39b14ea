/*
 * Checks how the bargain-price create, add-goods and update screens react when the server answers
 * their write with result code 80030. Each write gets the OVERLAP answer and the screen shows a
 * dialog. goDeal confirms that dialog and reads the intent started for OverLapAct. That intent's
 * serialized DataBean must carry the clashing activity and goods, and its opr extra names which of
 * the four writes failed. The screen that raised the dialog finishes as it hands over.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.BargainPriceAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.AddBargainActivityAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.promotion.post.DataBean;

import org.junit.Test;

import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.SPECIAL_BREAD;
import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.SPECIAL_COLA;
import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.activity;
import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.setRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Result code 80030 (goods already in another activity at that time) on create, add and update:
 * the dialog, and the hand-over of the clashing goods to the overlap screen.
 */
public class OverlapDialogTest extends PromotionSteps {

    /**
     * The clash answer: cola (sgiid 11) is already in another activity entry, agId 501, over the
     * same period. The data is read into a DataBean, whose res holds the entries as a list of
     * lists.
     */
    private static final String OVERLAP = "{\"resultCode\":80030,\"resultMessage\":\"商品时间重叠\",\"data\":{\"activityId\":\"31\","
            + "\"res\":[{\"sgiid\":11,\"sgiName\":\"可乐\",\"sgiIcon\":\"\",\"storeActivityResponses\":[[{\"agId\":501,"
            + "\"startTime\":\"2026.12.18 08:00\",\"endTime\":\"2026.12.20 22:00\",\"type\":1}]]}]}}";

    private BargainPriceAct openList() {
        // Activity 31 holding the bargain-price cola and bread.
        server.answer("GET v/promotion/getPromotionInfoList", data("[" + activity("31", "周末特价", 1, SPECIAL_COLA, SPECIAL_BREAD) + "]"));
        return (BargainPriceAct) openKind(R.id.tejia);
    }

    /** Asserts the overlap dialog shows, taps 去处理 and returns what it handed to the overlap screen. */
    private Intent goDeal(Activity screen) {
        // dialogText also serves as the failure message, so a mismatch shows the actual text.
        assertTrue(dialogText(), dialogText().contains("有部分商品与其他活动中同商品发生时间重叠，影响发布！"));
        // Intents started before the dialog are drained, so the one read below is the hand-over.
        drainStarted(screen);
        confirm();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OverLapAct.class.getName(), intent.getComponent().getClassName());
        // The clash travels under the key data as a Serializable DataBean that mirrors the
        // answer's data object.
        DataBean clash = (DataBean) intent.getSerializableExtra("data");
        assertEquals("31", clash.getActivityId());
        assertEquals("可乐", clash.getRes().get(0).getSgiName());
        assertEquals(501, clash.getRes().get(0).getStoreActivityResponses().get(0).get(0).getAgId());
        assertTrue(screen.isFinishing());
        return intent;
    }

    @Test
    public void overlapOnCreateOrAddOpensTheOverlapScreen() {
        // Create: cancelling keeps the form; 去处理 hands the clash over as operation 1.
        BargainPriceAct list = openList();
        AddBargainActivityAct add = (AddBargainActivityAct) tapTo(list, action(list));
        type(add, R.id.title, "双十二特价");
        add.findViewById(R.id.start_time).performClick();
        add.findViewById(R.id.yyyymmdd).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.end_time).performClick();
        dragToEnd(add.findViewById(R.id.yyyymmdd2).findViewById(R.id.left));
        add.findViewById(R.id.yyyymmdd2).findViewById(R.id.re_common_sure).performClick();
        server.answer("POST v/promotion/generatePromotionActivity", OVERLAP);
        add.findViewById(R.id.button).performClick();
        settle();
        // The negative button dismisses the dialog and leaves the form open, so the same submit
        // can be tapped again.
        dialog().findViewById(R.id.dialog_btn_negative).performClick();
        idle();
        assertFalse(add.isFinishing());
        // The second submit meets the same clash, and this time it is taken to the overlap screen.
        add.findViewById(R.id.button).performClick();
        settle();
        assertEquals("1", goDeal(add).getStringExtra("opr"));

        // Add goods to a running activity: operation 2.
        server.answer("GET v/promotion/getPromotionInfoDetails", data(activity("31", "周末特价", 1, SPECIAL_COLA, SPECIAL_BREAD)));
        Activity detail = tapTo(list, rows((ListView) list.findViewById(R.id.list)).get(0));
        settle();
        goodsToPick(MILK);
        Activity picker = tapTo(detail, detail.findViewById(R.id.button));
        settle();
        pick(picker, "牛奶");
        Activity edit = tapTo(picker, action(picker));
        // Row 0 of the edit screen gets its two price fields through setRow, which is shared with
        // the bargain-price tests.
        setRow(edit, 0, "3", "5");
        server.answer("POST v/promotion/addPromotionGoods", OVERLAP);
        tapAction(edit);
        settle();
        assertEquals("2", goDeal(edit).getStringExtra("opr"));
    }

    @Test
    public void overlapOnUpdateOpensTheOverlapScreen() {
        BargainPriceAct list = openList();
        server.answer("GET v/promotion/getPromotionInfoDetails", data(activity("31", "周末特价", 1, SPECIAL_COLA, SPECIAL_BREAD)));
        Activity detail = tapTo(list, rows((ListView) list.findViewById(R.id.list)).get(0));
        settle();

        // A goods item's new price: operation 4.
        View row = rows((ListView) detail.findViewById(R.id.list)).get(0);
        // Each goods row's update button opens the edit screen for that item.
        Activity edit = tapTo(detail, row.findViewById(R.id.update));
        setRow(edit, 0, "2", "2");
        server.answer("PUT v/promotion/updatePromotionGoods", OVERLAP);
        tapAction(edit);
        settle();
        assertEquals("4", goDeal(edit).getStringExtra("opr"));

        // The activity itself: operation 3.
        server.answer("PUT v/promotion/updatePromotionActivity", OVERLAP);
        // After a confirm, the detail's action updates the activity itself and meets the same
        // clash.
        tapAction(detail);
        confirm();
        settle();
        assertEquals("3", goDeal(detail).getStringExtra("opr"));
    }
}
