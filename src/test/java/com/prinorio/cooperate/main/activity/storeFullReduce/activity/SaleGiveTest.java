/*
 * Drives the type-4 buy-and-give screens under Robolectric against a stub server. A pair builder
 * holds rows of a bought goods item and a gift goods item, each with a count, and always keeps a
 * trailing waiting row for the next pair. The first test builds pairs through the goods picker and
 * checks the counts sent on create. The second changes, adds and removes pairs of a running
 * activity, each through its own request, then stops it. The third starts the builder directly and
 * checks that counts stay between 1 and 99.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.SaleGiveAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.add.SaleGiveAddAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods.AddGoodsAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods.AddSaleGiveAct;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy-and-give (type 4): pairs of a bought goods and a gift goods, each with its quantity. */
public class SaleGiveTest extends KindSteps {

    /**
     * Canned pair: buy two colas (11), get one bread (12) free, with agid 601; the quantities are
     * JSON numbers, the ids strings.
     */
    static final String PAIR = "{\"sgiid\":\"11\",\"agid\":\"601\",\"sgiName\":\"可乐\",\"quantity\":2,"
            + "\"sendSgiid\":\"12\",\"sendSgiName\":\"面包\",\"sendQuantity\":1}";

    private SaleGiveAct openList() {
        // One running activity, id 61, holding the canned pair.
        server.answer("GET v/promotion/getPromotionInfoList", data("[" + activity("61", "买二送一", 1, PAIR) + "]"));
        return (SaleGiveAct) openKind(R.id.sale_give);
    }

    /** Taps a pair row's buy (0) or gift (1) slot, picks the goods by name and returns to the pair builder. */
    private void pickInto(AddGoodsAct builder, int row, int slot, String name) {
        View pair = listRows(builder).get(row);
        View tap = pair.findViewById(slot == 0 ? R.id.add_sale_icon_rl : R.id.add_give_icon_rl);
        // Once a slot holds goods its + area is hidden, so the goods icon is tapped instead to
        // pick again.
        if (tap.getVisibility() != View.VISIBLE) tap = pair.findViewById(slot == 0 ? R.id.sgi_icon1 : R.id.sgi_icon2);
        Activity picker = tapTo(builder, tap);
        settle();
        assertEquals(AddSaleGiveAct.class, picker.getClass());
        pick(picker, name);
        tapAction(picker);
        // The picker's result returns to the builder, which fills the tapped slot.
        returnResult(picker, builder);
    }

    private static String count(Activity a, int row, int id) {
        // Reads a count shown in the given row, such as count1 for the bought quantity or count2
        // for the gift.
        return ((TextView) listRows(a).get(row).findViewById(id)).getText().toString();
    }

    /** Whether the view and each box around it in the row are visible. */
    private static boolean shows(View row, int id) {
        // Walks from the view up to the row itself, not included; any hidden box on the way means
        // the view is not shown.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent())
            if (v.getVisibility() != View.VISIBLE) return false;
        return true;
    }

    @Test
    public void anActivityIsCreatedWithPairsOfBoughtAndGiftGoods() throws Exception {
        SaleGiveAct list = openList();
        assertEquals("4", server.last("v/promotion/getPromotionInfoList").arg("type"));
        // Name and count may come in either order in the row's text, as long as both pairs of name
        // and count match.
        assertTrue(text(listRows(list).get(0)), text(listRows(list).get(0)).contains("可乐\nX2\n面包\nX1\n")
                || text(listRows(list).get(0)).contains("X2\n可乐\nX1\n面包\n"));

        SaleGiveAddAct add = (SaleGiveAddAct) tapTo(list, action(list));
        type(add, R.id.title, "买可乐送牛奶");
        pickTimes(add);
        goodsToPick(COLA, BREAD, MILK);
        AddGoodsAct builder = (AddGoodsAct) tapTo(add, add.findViewById(R.id.add_good));
        pickInto(builder, 0, 0, "可乐");
        // Two taps on the bought plus raise the cola from 1 to 3, which is what count1 shows
        // later.
        listRows(builder).get(0).findViewById(R.id.right_icon1).performClick();
        listRows(builder).get(0).findViewById(R.id.right_icon1).performClick();
        pickInto(builder, 0, 1, "牛奶");
        // One tap on the gift plus raises milk from 1 to 2.
        listRows(builder).get(0).findViewById(R.id.right_icon2).performClick();
        // A finished pair opens the next one, which waits for goods with only its + tap areas.
        assertEquals(2, listRows(builder).size());
        View waiting = listRows(builder).get(1);
        assertTrue(shows(waiting, R.id.add_sale_icon_rl) && shows(waiting, R.id.add_give_icon_rl));
        for (int id : new int[]{R.id.sgi_icon1, R.id.text1, R.id.left_icon1, R.id.count1, R.id.sgi_icon2, R.id.right_icon2})
            assertTrue(waiting.getResources().getResourceEntryName(id), !shows(waiting, id));
        pickInto(builder, 1, 0, "牛奶");
        pickInto(builder, 1, 1, "面包");
        // The minus on milk at 1 keeps it at 1, which is why the second pair is sent as 1 and 1.
        listRows(builder).get(1).findViewById(R.id.left_icon1).performClick();
        // A third pair is built and taken out again.
        pickInto(builder, 2, 0, "面包");
        pickInto(builder, 2, 1, "可乐");
        // Three built pairs plus the waiting row make four rows.
        assertEquals(4, listRows(builder).size());
        // Deleting the third pair after its confirm leaves two pairs and the waiting row.
        listRows(builder).get(2).findViewById(R.id.del_item).performClick();
        confirm();
        assertEquals(3, listRows(builder).size());
        tapAction(builder);
        returnResult(builder, add);

        List<View> pairs = listRows(add);
        // The waiting row is not handed back, so the add form shows only the two built pairs.
        assertEquals(2, pairs.size());
        assertEquals("3", count(add, 0, R.id.count1));
        assertEquals("2", count(add, 0, R.id.count2));
        add.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/generatePromotionActivity");
        assertEquals("4", sent.arg("type"));
        assertEquals("买可乐送牛奶", sent.arg("activityName"));
        JSONArray goods = new JSONArray(sent.arg("storePromotionGoodsRequests"));
        assertEquals(2, goods.length());
        for (int i = 0; i < 2; i++) {
            JSONObject pair = goods.getJSONObject(i);
            // Worked values: pair 0 is cola 11 with milk 13 at 3 and 2; pair 1 is milk 13 with
            // bread 12 at 1 and 1.
            assertEquals(i == 0 ? "11 13 3 2" : "13 12 1 1", pair.getString("sgiid") + " " + pair.getString("sendSgiid")
                    + " " + pair.getInt("quantity") + " " + pair.getInt("sendQuantity"));
        }
    }

    @Test
    public void aRunningActivityHasPairsChangedAddedAndRemovedAndIsStopped() {
        SaleGiveAct list = openList();
        SaleGiveAddAct edit = (SaleGiveAddAct) tapTo(list, listRows(list).get(0));
        assertEquals("买二送一", ((TextView) edit.findViewById(R.id.title)).getText().toString());

        // The pair's gift quantity, sent for this pair at once.
        AddGoodsAct builder = (AddGoodsAct) tapTo(edit, listRows(edit).get(0).findViewById(R.id.update));
        listRows(builder).get(0).findViewById(R.id.right_icon2).performClick();
        server.answer("PUT v/promotion/updatePromotionGoods", OK);
        // The details answer carries the gift count of 2, so the reloaded form shows the new
        // count.
        server.answer("GET v/promotion/getPromotionInfoDetails", data(activity("61", "买二送一", 1, PAIR.replace("\"sendQuantity\":1", "\"sendQuantity\":2"))));
        tapAction(builder);
        settle();
        StubServer.Recorded sent = server.last("v/promotion/updatePromotionGoods");
        assertEquals("601", sent.arg("agid"));
        assertEquals("61", sent.arg("activityId"));
        assertEquals("4", sent.arg("type"));
        assertEquals("11", sent.arg("sgiid"));
        assertEquals("2", sent.arg("quantity"));
        assertEquals("12", sent.arg("sendSgiid"));
        // Both ids and both counts of the pair are sent, with the gift count raised from 1 to 2.
        assertEquals("2", sent.arg("sendQuantity"));
        returnResult(builder, edit);
        settle();
        assertEquals("2", count(edit, 0, R.id.count2));

        // A new pair joins the running activity; the picker knows the activity.
        goodsToPick(COLA, BREAD, MILK);
        builder = (AddGoodsAct) tapTo(edit, edit.findViewById(R.id.add_good));
        // A new builder starts its first pair with milk as the bought goods.
        pickInto(builder, 0, 0, "牛奶");
        // The gift found by search (mode 7): goods already in a pair of this activity can't be picked again.
        Activity picker = tapTo(builder, listRows(builder).get(0).findViewById(R.id.add_give_icon_rl));
        settle();
        // The title's parent opens the goods search from the picker.
        Activity search = tapTo(picker, (View) picker.findViewById(R.id.title_text).getParent());
        server.answer("GET v/search/searchPromotionGoodsByContent", data("[" + MILK + "," + BREAD + "]"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("牛奶面包");
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        pick(search, "牛奶");
        tapAction(search);
        // Tapping milk selects nothing here, so the action is refused with a toast and the search
        // stays open.
        assertEquals("请先选择需要的商品", toast());
        pick(search, "面包");
        tapAction(search);
        returnResult(search, picker);
        returnResult(picker, builder);
        // The menu, search and goods requests all carry the running activity's id, 61.
        assertEquals("61", server.last("v/menu/getPromotionMenus").arg("activityId"));
        assertEquals("61", server.last("v/search/searchPromotionGoodsByContent").arg("activityId"));
        assertEquals("61", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("activityId"));
        server.answer("POST v/promotion/addPromotionGoods", OK);
        // Accepting the builder sends the new pair at once to the add-goods request of activity
        // 61.
        tapAction(builder);
        settle();
        sent = server.last("v/promotion/addPromotionGoods");
        assertEquals("61", sent.arg("activityId"));
        assertEquals("4", sent.arg("type"));
        String goods = sent.arg("storePromotionGoodsRequests");
        assertTrue(goods, goods.contains("\"sgiid\":\"13\"") && goods.contains("\"sendSgiid\":\"12\""));

        // The first pair leaves the activity.
        listRows(edit).get(0).findViewById(R.id.del_item).performClick();
        confirm();
        settle();
        sent = server.last("v/promotion/updatePromotionGoods");
        assertEquals("601", sent.arg("agid"));
        assertEquals("0", sent.arg("status"));

        // The stop sends activity 61, status 0 and type 4.
        stop(edit, "61", "4");
        assertTrue(edit.isFinishing());
    }

    /** Each quantity of a pair stays within 1 to 99. */
    @Test
    public void quantitiesStayWithinOneToNinetyNine() {
        // A pair needs only its two ids for the builder to show one row.
        CheckStock pair = new CheckStock();
        pair.sgiid = "11";
        pair.sendSgiid = "12";
        // type 1 and location 0 are passed as extras together with the single pair.
        Activity builder = start(new Intent(RuntimeEnvironment.getApplication(), AddGoodsAct.class)
                .putExtra("data", pair).putExtra("type", 1).putExtra("location", 0));
        View row = listRows(builder).get(0);
        // The bought count starts at 1 and the minus leaves it at 1.
        row.findViewById(R.id.left_icon1).performClick();
        assertEquals("1", count(builder, 0, R.id.count1));
        // A hundred taps from 1 stop at 99.
        for (int i = 0; i < 100; i++) row.findViewById(R.id.right_icon2).performClick();
        assertEquals("99", count(builder, 0, R.id.count2));
        tapAction(builder);
        // The result intent returns a list whose first CheckStock holds the counts as numbers.
        CheckStock back = ((List<CheckStock>) shadowOf(builder).getResultIntent().getSerializableExtra("data")).get(0);
        assertEquals(1, back.quantity);
        assertEquals(99, back.sendQuantity);
    }
}
