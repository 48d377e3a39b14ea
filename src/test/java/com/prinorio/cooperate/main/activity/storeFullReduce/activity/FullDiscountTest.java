/*
 * Drives the type-7 Nth item at a discount screens under Robolectric against a stub server. The
 * first test creates an activity: it picks goods across picker menus, gives each its item number
 * and discount, removes one goods item before saving, and checks the JSON sent. The second test
 * opens the running activity and changes, removes and stops it, each with its own request. The
 * third checks that a refused stop leaves no stop for the next save. The fourth starts the editor
 * directly and walks its bounds.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.FullDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.add.AddFullDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.edit.EditFullDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.store.StoreFullDiscountAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Nth item at Y discount (type 7): list, create with picked goods, edit and remove goods, stop. */
public class FullDiscountTest extends KindSteps {

    /**
     * Canned rules for the list: cola's third item at 5, bread's second item at 8.
     */
    static final String COLA7 = goods("11", "501", "可乐", "3.5", "{\"number\":\"3\",\"discount\":\"5\"}");
    static final String BREAD7 = goods("12", "502", "面包", "6.25", "{\"number\":\"2\",\"discount\":\"8\"}");

    private FullDiscountAct openList() {
        // One running activity (status 1, id 31) holding both canned goods is served for the list.
        server.answer("GET v/promotion/getPromotionInfoList", data("[" + activity("31", "周末折扣", 1, COLA7, BREAD7) + "]"));
        return (FullDiscountAct) openKind(R.id.full_discount);
    }

    @Test
    public void anActivityIsCreatedWithPickedGoodsEachGivenItsItemAndDiscount() {
        FullDiscountAct list = openList();
        assertEquals("7", server.last("v/promotion/getPromotionInfoList").arg("type"));
        // The row text begins with the activity name and the label for status 1, and each goods'
        // rule follows.
        assertTrue(text(listRows(list).get(0)), text(listRows(list).get(0)).startsWith("周末折扣\n进行中\n"));
        assertTrue(text(listRows(list).get(0)), text(listRows(list).get(0)).contains("第3件5折\n"));

        AddFullDiscountAct add = (AddFullDiscountAct) tapTo(list, action(list));
        type(add, R.id.title, "第二件八折");
        pickTimes(add);
        goodsToPick(COLA, BREAD, MILK);
        Activity picker = tapTo(add, add.findViewById(R.id.add_good));
        settle();
        assertEquals(StoreFullDiscountAct.class, picker.getClass());
        assertEquals("7", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("type"));
        // A menu with no goods shows none of the previous menu's.
        ListView menus = picker.findViewById(R.id.tip_list);
        // The next menu's goods answer is emptied before the tap, so the grid must clear instead
        // of keeping the first menu's cells.
        server.answer("GET v/promotion/getPromotionSelectGoodsByMenus", data("[]"));
        menus.performItemClick(rows(menus).get(1), 1, 1);
        settle();
        // The goods request names the tapped menu by its sgmsid.
        assertEquals("102", server.last("v/promotion/getPromotionSelectGoodsByMenus").arg("sgmsid"));
        assertEquals(0, rows((GridView) picker.findViewById(R.id.gridview)).size());
        // Goods are served again before going back to the first menu, so that picking by name
        // finds them.
        goodsToPick(COLA, BREAD, MILK);
        menus.performItemClick(rows(menus).get(0), 0, 0);
        settle();
        // Picking cola and milk gives the editor rows 0 and 1, in that order.
        pick(picker, "可乐", "牛奶");
        Activity edit = tapTo(picker, action(picker));
        assertEquals(EditFullDiscountAct.class, edit.getClass());
        fill(edit, 0, R.id.full, "2");
        fill(edit, 0, R.id.reduce, "8");
        fill(edit, 1, R.id.full, "3");
        // Discounts may have decimals, as 5.5 shows.
        fill(edit, 1, R.id.reduce, "5.5");
        tapAction(edit);
        returnResult(edit, picker);
        returnResult(picker, add);
        List<View> goods = listRows(add);
        assertEquals(2, goods.size());
        assertTrue(text(goods.get(1)), text(goods.get(1)).contains("牛奶\n"));
        assertTrue(text(goods.get(1)), text(goods.get(1)).contains("第3件打5.5折"));

        // The bread is picked again and taken out before saving.
        goodsToPick(BREAD);
        picker = tapTo(add, add.findViewById(R.id.add_good));
        settle();
        pick(picker, "面包");
        edit = tapTo(picker, action(picker));
        fill(edit, 0, R.id.full, "4");
        fill(edit, 0, R.id.reduce, "9");
        tapAction(edit);
        returnResult(edit, picker);
        returnResult(picker, add);
        assertEquals(3, listRows(add).size());
        // Bread, row 2, is deleted after its confirm dialog, leaving cola and milk.
        listRows(add).get(2).findViewById(R.id.img_del).performClick();
        confirm();
        assertEquals(2, listRows(add).size());

        add.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/generatePromotionActivity");
        assertEquals("第二件八折", sent.arg("activityName"));
        assertEquals("7", sent.arg("type"));
        String sentGoods = sent.arg("storePromotionGoodsRequests");
        // Only cola (11) and milk (13) are sent; the removed bread (12) is not.
        assertTrue(sentGoods, sentGoods.contains("\"sgiid\":\"11\"") && sentGoods.contains("\"sgiid\":\"13\"") && !sentGoods.contains("\"sgiid\":\"12\""));
        // The rules appear with escaped quotes because each goods' input is a JSON string inside
        // the goods JSON.
        assertTrue(sentGoods, sentGoods.contains("\\\"number\\\":\\\"2\\\",\\\"discount\\\":\\\"8\\\""));
        assertTrue(sentGoods, sentGoods.contains("\\\"number\\\":\\\"3\\\",\\\"discount\\\":\\\"5.5\\\""));
        // A successful create closes the add form.
        assertTrue(add.isFinishing());
    }

    @Test
    public void aRunningActivityHasItsGoodsChangedAndRemovedAndIsStopped() {
        FullDiscountAct list = openList();
        // Tapping the list row opens the same add form, filled from the running activity's data.
        AddFullDiscountAct add = (AddFullDiscountAct) tapTo(list, listRows(list).get(0));
        assertEquals("周末折扣", ((android.widget.TextView) add.findViewById(R.id.title)).getText().toString());
        assertEquals(2, listRows(add).size());

        // The cola's rule: sent at once for this goods item.
        Activity edit = tapTo(add, listRows(add).get(0).findViewById(R.id.img_update));
        // When one goods item of a running activity is edited, its delete control keeps its space
        // but cannot be seen.
        assertEquals(View.INVISIBLE, listRows(edit).get(0).findViewById(R.id.delete).getVisibility());
        fill(edit, 0, R.id.full, "4");
        // The answer is registered before the tap, because the change is sent as soon as the
        // editor accepts it.
        server.answer("PUT v/promotion/updatePromotionGoods", OK);
        tapAction(edit);
        settle();
        StubServer.Recorded sent = server.last("v/promotion/updatePromotionGoods");
        assertEquals("501", sent.arg("agid"));
        assertEquals("31", sent.arg("activityId"));
        assertEquals("7", sent.arg("type"));
        // The serialized rule carries the new number 4 and the unchanged discount 5, along with an
        // empty fullReduce and type 2.
        assertEquals("{\"number\":\"4\",\"discount\":\"5\",\"fullReduce\":[],\"type\":2}", sent.arg("input"));

        // The bread leaves the activity.
        listRows(add).get(1).findViewById(R.id.img_del).performClick();
        confirm();
        settle();
        sent = server.last("v/promotion/updatePromotionGoods");
        assertEquals("502", sent.arg("agid"));
        assertEquals("0", sent.arg("status"));
        assertEquals("7", sent.arg("type"));

        // Stopping.
        stop(add, "31", "7");
        assertTrue(add.isFinishing());
    }

    /** A stop refused by the form's checks leaves the activity running for the next plain save. */
    @Test
    public void aRefusedStopDoesNotStopALaterSave() {
        FullDiscountAct list = openList();
        AddFullDiscountAct add = (AddFullDiscountAct) tapTo(list, listRows(list).get(0));
        // Clearing the title makes the form's checks fail.
        type(add, R.id.title, "");
        // The toolbar action tries to stop; after its confirm, the empty title is refused with a
        // toast and nothing is stopped.
        tapAction(add);
        confirm();
        assertEquals("请填写活动标题", toast());
        type(add, R.id.title, "周末折扣二");
        server.answer("PUT v/promotion/updatePromotionActivity", OK);
        // The form's own button saves the running activity with its new title.
        add.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/updatePromotionActivity");
        assertEquals("周末折扣二", sent.arg("activityName"));
        // The save carries no status, so the refused stop left nothing behind for it.
        assertEquals(null, sent.arg("status"));
    }

    /** Item number 2 to 99 and a discount above 0, for each goods in order. */
    @Test
    public void itemNumberAndDiscountBounds() {
        // A goods item needs only its sgiid and name for the editor.
        CheckStock cola = new CheckStock();
        cola.sgiid = "11";
        cola.sgiName = "可乐";
        ArrayList<CheckStock> goods = new ArrayList<>();
        goods.add(cola);
        Activity edit = start(new Intent(RuntimeEnvironment.getApplication(), EditFullDiscountAct.class)
                .putExtra("data", goods).putExtra("type", 0).putExtra("location", 0));
        refused(edit, "第1个商品输入数据不能为空!");
        fill(edit, 0, R.id.full, "1");
        fill(edit, 0, R.id.reduce, "5");
        // Both 1 and 100 are refused, so item numbers run from 2 to 99; 99 passes next.
        refused(edit, "第1个商品输入的件数必须是大于1小于100之间的数");
        fill(edit, 0, R.id.full, "100");
        refused(edit, "第1个商品输入的件数必须是大于1小于100之间的数");
        fill(edit, 0, R.id.full, "99");
        fill(edit, 0, R.id.reduce, "0");
        // A discount of 0 is refused; 9.5 is accepted next.
        refused(edit, "第1个商品输入的折扣必须是大于0小于10之间的数");
        fill(edit, 0, R.id.reduce, "9.5");
        tapAction(edit);
        assertTrue(edit.isFinishing());
        // The accepted discount is found on the same CheckStock put into the intent, so the editor
        // writes into that object.
        assertFalse(cola.getInputObject().discount.isEmpty());
    }
}
