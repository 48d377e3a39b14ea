package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.storeFullReduce.PromotionSteps;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

/** Steps shared by the buy-and-give, Nth item, buy X save Y and buy X at Y discount screens. */
public abstract class KindSteps extends PromotionSteps {

    /** An activity as the list and details requests give it. */
    protected static String activity(String id, String name, int status, String... goods) {
        return "{\"activityId\":\"" + id + "\",\"activityName\":\"" + name + "\",\"startTime\":\"2026.12.18 08:00\","
                + "\"endTime\":\"2026.12.20 22:00\",\"status\":" + status + ",\"storePromotionGoodsResponses\":["
                + String.join(",", goods) + "]}";
    }

    /** Goods in an activity: its agid and its rule (the input JSON, unescaped). */
    protected static String goods(String sgiid, String agid, String name, String price, String input) {
        return "{\"sgiid\":\"" + sgiid + "\",\"agid\":\"" + agid + "\",\"sgiName\":\"" + name + "\",\"smgPrice\":\"" + price
                + "\",\"sgiIcon\":\"\",\"input\":\"" + input.replace("\"", "\\\"") + "\"}";
    }

    /** Picks today as start and two years on as end with the form's date wheels. */
    protected static void pickTimes(Activity add) {
        add.findViewById(R.id.start_time).performClick();
        add.findViewById(R.id.yyyymmdd).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.end_time).performClick();
        dragToEnd(add.findViewById(R.id.yyyymmdd2).findViewById(R.id.left));
        add.findViewById(R.id.yyyymmdd2).findViewById(R.id.re_common_sure).performClick();
    }

    protected static List<View> listRows(Activity a) {
        return rows((ListView) a.findViewById(R.id.list));
    }

    /** Types into the field of the given list row. */
    protected static void fill(Activity a, int row, int id, String text) {
        ((EditText) listRows(a).get(row).findViewById(id)).setText(text);
    }

    /** Taps the editor's 完成选择 and asserts it refused with the toast. */
    protected static void refused(Activity edit, String expectedToast) {
        tapAction(edit);
        assertEquals(expectedToast, toast());
        assertFalse(edit.isFinishing());
    }

    /** Stops the activity with the screen's toolbar action and its confirm, and checks what was sent. */
    protected void stop(Activity screen, String activityId, String type) {
        server.answer("PUT v/promotion/updatePromotionActivity", OK);
        tapAction(screen);
        confirm();
        settle();
        server.StubServer.Recorded sent = server.last("v/promotion/updatePromotionActivity");
        assertEquals(activityId, sent.arg("activityId"));
        assertEquals("0", sent.arg("status"));
        assertEquals(type, sent.arg("type"));
    }
}
