/*
 * Drives the type-8 buy X save Y screens under Robolectric against a stub server. The first test
 * opens the list with one canned activity, then walks the add form, goods picker and tier editor
 * in that order. Each screen hands its result back to the one that opened it, and the test checks
 * the create request and the stop of the running activity. The second test starts the tier editor
 * directly with one goods item and steps through each validation toast until a valid rise of tiers
 * is accepted.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.FullCutAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.add.AddFullCutAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.edit.EditFullCutAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.store.StoreFullCutAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buy X save Y yuan (type 8): up to three rising tiers per goods. */
public class FullCutTest extends KindSteps {

    /**
     * Cola's canned rule holds two tiers in its fullReduce list, written unescaped; goods()
     * escapes its quotes so it fits inside the goods JSON.
     */
    static final String COLA8 = goods("11", "501", "可乐", "3.5",
            "{\"fullReduce\":[{\"full\":\"2\",\"reduce\":\"1\"},{\"full\":\"5\",\"reduce\":\"3\"}],\"type\":2}");

    /**
     * The answer is registered before openKind so the activity-list request made as the screen
     * opens finds it.
     */
    private FullCutAct openList() {
        server.answer("GET v/promotion/getPromotionInfoList", data("[" + activity("41", "多买多减", 1, COLA8) + "]"));
        return (FullCutAct) openKind(R.id.full_cut);
    }

    @Test
    public void anActivityIsCreatedWithTiersPerGoodsAndARunningOneIsStopped() {
        FullCutAct list = openList();
        // The list request names the kind by its type, 8 for this screen.
        assertEquals("8", server.last("v/promotion/getPromotionInfoList").arg("type"));
        assertTrue(text(listRows(list).get(0)), text(listRows(list).get(0)).contains("满2件减1元 满5件减3元"));

        // The list's toolbar action opens an empty add form.
        AddFullCutAct add = (AddFullCutAct) tapTo(list, action(list));
        type(add, R.id.title, "满件减");
        pickTimes(add);
        // The goods the picker will offer are set before the picker opens and requests them.
        goodsToPick(COLA, BREAD);
        Activity picker = tapTo(add, add.findViewById(R.id.add_good));
        settle();
        assertEquals(StoreFullCutAct.class, picker.getClass());
        assertEquals("8", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("type"));
        pick(picker, "面包");
        Activity edit = tapTo(picker, action(picker));
        assertEquals(EditFullCutAct.class, edit.getClass());
        fill(edit, 0, R.id.full, "2");
        fill(edit, 0, R.id.reduce, "1");
        // Two taps add the second and third tiers; after the third the add button's container is
        // gone, so a goods item holds three tiers at most.
        listRows(edit).get(0).findViewById(R.id.add_button).performClick();
        listRows(edit).get(0).findViewById(R.id.add_button).performClick();
        assertEquals(View.GONE, listRows(edit).get(0).findViewById(R.id.add_button_rl).getVisibility());
        fill(edit, 0, R.id.full_2, "3");
        fill(edit, 0, R.id.reduce_2, "2");
        fill(edit, 0, R.id.full_3, "5");
        fill(edit, 0, R.id.reduce_3, "4.5");
        tapAction(edit);
        // Results go back in reverse of opening: editor to picker, then picker to add form.
        returnResult(edit, picker);
        returnResult(picker, add);
        List<View> goods = listRows(add);
        assertEquals(1, goods.size());
        assertTrue(text(goods.get(0)), text(goods.get(0)).contains("满2件减1元 满3件减2元 满5件减4.5元"));

        add.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/generatePromotionActivity");
        assertEquals("8", sent.arg("type"));
        // Each goods' input is a JSON string nested in the goods JSON, hence the escaped quotes;
        // sgiid 12 is the bread picked.
        String sentGoods = sent.arg("storePromotionGoodsRequests");
        assertTrue(sentGoods, sentGoods.contains("\"sgiid\":\"12\""));
        assertTrue(sentGoods, sentGoods.contains("{\\\"full\\\":\\\"2\\\",\\\"reduce\\\":\\\"1\\\"},{\\\"full\\\":\\\"3\\\",\\\"reduce\\\":\\\"2\\\"},"
                + "{\\\"full\\\":\\\"5\\\",\\\"reduce\\\":\\\"4.5\\\"}"));

        // The running activity is stopped from its screen.
        AddFullCutAct running = (AddFullCutAct) tapTo(list, listRows(list).get(0));
        // The list row opens the running activity in the same add form, whose toolbar action stops
        // it: activity 41, status 0, type 8.
        stop(running, "41", "8");
    }

    /** Pieces 2 to 99 and reductions above 0 below 1000, both rising from tier to tier. */
    @Test
    public void tiersRiseWithinTheirBounds() {
        // A goods item with only its sgiid is enough for the editor to show one row.
        CheckStock bread = new CheckStock();
        bread.sgiid = "12";
        ArrayList<CheckStock> goods = new ArrayList<>();
        goods.add(bread);
        Activity edit = start(new Intent(RuntimeEnvironment.getApplication(), EditFullCutAct.class)
                .putExtra("data", goods).putExtra("type", 0).putExtra("location", 0));
        // Lays the list out so row 0 exists before the first refused tap.
        listRows(edit);
        refused(edit, "第1个商品输入数据不能为空!");
        fill(edit, 0, R.id.full, "1");
        fill(edit, 0, R.id.reduce, "1");
        // A piece count of 1 is refused; the count must be above 1, so 2 passes next.
        refused(edit, "第1个商品输入的件数必须是大于1小于100之间的数");
        fill(edit, 0, R.id.full, "2");
        fill(edit, 0, R.id.reduce, "1000");
        // 1000 is refused, so reductions stay below 1000; 5 is accepted next.
        refused(edit, "第1个商品输入的减元必须是大于0小于1000之间的数");
        fill(edit, 0, R.id.reduce, "5");
        listRows(edit).get(0).findViewById(R.id.add_button).performClick();
        fill(edit, 0, R.id.full_2, "2");
        fill(edit, 0, R.id.reduce_2, "6");
        // A second tier of 2 pieces equals the first's 2 and is refused, because counts must rise
        // strictly.
        refused(edit, "第1个商品输入的件数必须是递增阶梯");
        fill(edit, 0, R.id.full_2, "100");
        // 100 pieces rises from 2 but is out of the range, which ends at 99.
        refused(edit, "第1个商品输入的件数必须是大于1小于100之间的数");
        fill(edit, 0, R.id.full_2, "3");
        fill(edit, 0, R.id.reduce_2, "5");
        // Pieces now rise from 2 to 3, but a reduction of 5 equal to the first tier's 5 is
        // refused.
        refused(edit, "第1个商品输入的减元必须是递增阶梯");
        fill(edit, 0, R.id.reduce_2, "6");
        tapAction(edit);
        // With valid rising tiers the editor accepts and finishes.
        assertTrue(edit.isFinishing());
    }
}
