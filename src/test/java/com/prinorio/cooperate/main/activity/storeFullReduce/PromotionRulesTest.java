/*
 * Checks that the create screens refuse bad input before anything is sent. The time test opens the
 * hub once and runs the same refusal routine on the special price form and then on the half price
 * form. The goods test walks from the special price list through the add form and the goods picker
 * to the price editor. Each step follows the screen the previous tap started.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinorio.cooperate.R;

import org.junit.Test;

import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.activity;
import static com.prinorio.cooperate.main.activity.storeFullReduce.BargainPriceTest.setRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The checks the create screens make before anything is sent. */
public class PromotionRulesTest extends PromotionSteps {

    /** Start after end, or equal to it, is refused on the special price and the half price forms. */
    @Test
    public void anActivityMustStartBeforeItEnds() {
        // The list answer is queued before the hub opens, so the special price list finds one
        // activity when it fetches on open.
        server.answer("GET v/promotion/getPromotionInfoList", data("[" + activity("31", "周末特价", 1) + "]"));
        // With no kinds running, the hub is used only as the starting point for both forms and
        // stays open between them.
        PromotionAct hub = openHub("[]");
        Activity special = tapTo(hub, hub.findViewById(R.id.tejia));
        settle();
        // The toolbar action on the list screen opens its add form, which the refusal routine then
        // drives.
        refuseBadTimes(tapTo(special, action(special)));

        // The same hub object opens half price; the special price screens are left open behind it.
        Activity half = tapTo(hub, hub.findViewById(R.id.half_price));
        settle();
        refuseBadTimes(tapTo(half, action(half)));
    }

    private void refuseBadTimes(Activity add) {
        // The title is typed first, so the only check left to fail is the one on the times.
        type(add, R.id.title, "活动");
        // Same start and end.
        add.findViewById(R.id.start_time).performClick();
        // Both pickers are confirmed without moving a wheel, which gives equal start and end
        // times; the toast shows that equal times are refused too.
        add.findViewById(R.id.yyyymmdd).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.end_time).performClick();
        add.findViewById(R.id.yyyymmdd2).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.button).performClick();
        assertEquals("活动开始时间必须早于结束时间", toast());
        // Start two years after the end.
        add.findViewById(R.id.start_time).performClick();
        // Dragging the left wheel to its last entry puts the start after the end, as the comment
        // above says.
        dragToEnd(add.findViewById(R.id.yyyymmdd).findViewById(R.id.left));
        add.findViewById(R.id.yyyymmdd).findViewById(R.id.re_common_sure).performClick();
        add.findViewById(R.id.button).performClick();
        assertEquals("活动开始时间必须早于结束时间", toast());
        settle();
        // No generate request and a form still open show that both refusals happened before any
        // send.
        assertNull(server.last("v/promotion/generatePromotionActivity"));
        assertFalse(add.isFinishing());
    }

    /** Each goods item needs a special price (at most 1000, two decimals) and a limit before it is kept. */
    @Test
    public void everyGoodsItemNeedsAPriceAndALimit() {
        server.answer("GET v/promotion/getPromotionInfoList", data("[]"));
        Activity list = openKind(R.id.tejia);
        Activity add = tapTo(list, action(list));
        goodsToPick(COLA, BREAD);
        Activity picker = tapTo(add, action(add));
        settle();
        pick(picker, "可乐", "面包");
        Activity edit = tapTo(picker, action(picker));

        View first = rows((ListView) edit.findViewById(R.id.list)).get(0);
        EditText price = first.findViewById(R.id.tejia);
        // Each pair is typed and expected: "1234" keeps "123" because the fourth digit would pass
        // 1000; "999.999" keeps two decimals; "2.55" stays as typed.
        String[][] typed = {{"1234", "123"}, {"999.999", "999.99"}, {"2.55", "2.55"}};
        for (String[] t : typed) {
            price.setText(t[0]);
            assertEquals(t[0], t[1], price.getText().toString());
        }
        // Row one already has its price from the loop above, so the first error names its limit.
        tapAction(edit);
        assertEquals("第1个商品的限购不能为空", toast());
        setRow(edit, 0, "2.55", "2");
        tapAction(edit);
        assertEquals("第2个商品的特价不能为空", toast());
        setRow(edit, 1, "", "1");
        tapAction(edit);
        assertEquals("第2个商品的特价不能为空", toast());
        assertFalse(edit.isFinishing());
        // Result code -1 is Activity.RESULT_OK, so the editor accepts the goods once both rows
        // have a price and a limit.
        setRow(edit, 1, "5", "1");
        tapAction(edit);
        assertEquals(-1, shadowOf(edit).getResultCode());
    }
}
