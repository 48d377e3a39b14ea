/*
 * Covers the type 9 kind, where buying more pieces earns a larger discount. The first test builds
 * one activity from a grid pick and a search pick; each goes through the editor, and results are
 * handed back screen by screen. It then submits the activity and stops a running one. The other
 * tests check that the search screen keeps mode 14 when recreated, and they run the editor's tier
 * rules on a single item.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.FullCutDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.add.AddFullCutDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.edit.EditFullCutDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.store.StoreFullCutDiscountAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy X at Y discount (type 9): rising pieces, falling discounts; goods from the grid and from search. */
public class FullCutDiscountTest extends KindSteps {

    /**
     * Cola with two tiers, 2 pieces at 9 and 4 pieces at 8; the list row is expected to show them
     * as "满2件9折 满4件8折".
     */
    static final String COLA9 = goods("11", "501", "可乐", "3.5",
            "{\"fullReduce\":[{\"full\":\"2\",\"reduce\":\"9\"},{\"full\":\"4\",\"reduce\":\"8\"}],\"type\":2}");

    @Test
    public void anActivityIsCreatedWithGoodsFromTheGridAndFromSearchAndARunningOneIsStopped() {
        server.answer("GET v/promotion/getPromotionInfoList", data("[" + activity("51", "多买多折", 1, COLA9) + "]"));
        FullCutDiscountAct list = (FullCutDiscountAct) openKind(R.id.full_discount2);
        // The list request carries type 9, the kind this screen lists.
        assertEquals("9", server.last("v/promotion/getPromotionInfoList").arg("type"));
        assertTrue(text(listRows(list).get(0)), text(listRows(list).get(0)).contains("满2件9折 满4件8折"));

        AddFullCutDiscountAct add = (AddFullCutDiscountAct) tapTo(list, action(list));
        type(add, R.id.title, "满件折");
        pickTimes(add);
        goodsToPick(COLA, BREAD);
        Activity picker = tapTo(add, add.findViewById(R.id.add_good));
        settle();
        assertEquals(StoreFullCutDiscountAct.class, picker.getClass());
        // The picker's first grid request asks for the first menu (sgmfid 1) with no sub-menu.
        StubServer.Recorded grid = server.last("v/promotion/getPromotionSelectGoodsByMenus");
        assertEquals("9", grid.arg("type"));
        assertEquals("1", grid.arg("sgmfid"));
        assertEquals(null, grid.arg("sgmsid"));
        // The top spinner narrows the left menu to one of its sub-menus.
        ((ViewGroup) picker.findViewById(R.id.top_container)).getChildAt(0).performClick();
        idle();
        GridView subMenus = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        subMenus.performItemClick(rows(subMenus).get(1), 1, 1);
        settle();
        grid = server.last("v/promotion/getPromotionSelectGoodsByMenus");
        assertEquals("1", grid.arg("sgmfid"));
        assertEquals("102", grid.arg("sgmsid"));
        pick(picker, "可乐");
        Activity edit = tapTo(picker, action(picker));
        assertEquals(EditFullCutDiscountAct.class, edit.getClass());
        fill(edit, 0, R.id.full, "2");
        fill(edit, 0, R.id.reduce, "9");
        // The add button gives the row a second tier, filled through full_2 and reduce_2.
        listRows(edit).get(0).findViewById(R.id.add_button).performClick();
        fill(edit, 0, R.id.full_2, "5");
        fill(edit, 0, R.id.reduce_2, "7.5");
        tapAction(edit);
        // Results go back from the innermost screen first: the editor to the picker, then the
        // picker to the form. Each step asserts that the screen it returns from is finishing.
        returnResult(edit, picker);
        returnResult(picker, add);

        // Search (mode 14) leads to this kind's own editor.
        goodsToPick(COLA, BREAD);
        picker = tapTo(add, add.findViewById(R.id.add_good));
        settle();
        // Search opens from the picker by tapping the parent of the title text.
        Activity search = tapTo(picker, (View) picker.findViewById(R.id.title_text).getParent());
        assertEquals(SearchAct.class, search.getClass());
        // The search answer is queued before the IME search action, which sends the request.
        server.answer("GET v/search/searchPromotionGoodsByContent", data("[" + MILK + "]"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("牛奶");
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        pick(search, "牛奶");
        edit = tapTo(search, action(search));
        assertEquals(EditFullCutDiscountAct.class, edit.getClass());
        fill(edit, 0, R.id.full, "3");
        fill(edit, 0, R.id.reduce, "8");
        tapAction(edit);
        // Coming from search, the chain is three screens deep: editor to search, search to picker,
        // picker to form.
        returnResult(edit, search);
        returnResult(search, picker);
        returnResult(picker, add);
        List<View> goods = listRows(add);
        assertEquals(2, goods.size());
        // The form row shows the tiers as "满N件打D折", with two spaces between tiers.
        assertTrue(text(goods.get(0)), text(goods.get(0)).contains("满2件打9折  满5件打7.5折"));
        assertTrue(text(goods.get(1)), text(goods.get(1)).contains("牛奶\n"));

        add.findViewById(R.id.button).performClick();
        settle();
        StubServer.Recorded sent = server.last("v/promotion/generatePromotionActivity");
        assertEquals("9", sent.arg("type"));
        String sentGoods = sent.arg("storePromotionGoodsRequests");
        // The tiers travel as a JSON string inside each goods entry, so their quotes arrive
        // escaped with backslashes.
        assertTrue(sentGoods, sentGoods.contains("{\\\"full\\\":\\\"2\\\",\\\"reduce\\\":\\\"9\\\"},{\\\"full\\\":\\\"5\\\",\\\"reduce\\\":\\\"7.5\\\"}"));
        assertTrue(sentGoods, sentGoods.contains("\"sgiid\":\"13\"") && sentGoods.contains("{\\\"full\\\":\\\"3\\\",\\\"reduce\\\":\\\"8\\\"}"));

        // The running activity is stopped from its screen.
        AddFullCutDiscountAct running = (AddFullCutDiscountAct) tapTo(list, listRows(list).get(0));
        stop(running, "51", "9");
    }

    /** The type-9 search keeps its mode when Android recreates it. */
    @Test
    public void theSearchKeepsItsModeWhenRecreated() {
        // Mode 14 goes in the "SearchAct" extra. This controller is not kept, so the test destroys
        // it itself.
        ActivityController<SearchAct> c = Robolectric.buildActivity(SearchAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchAct.class).putExtra("SearchAct", 14)).setup();
        SearchAct search = c.recreate().get();
        // After recreation, the action still reads "完成选品", and tapping it with nothing picked is
        // refused with a toast.
        assertEquals("完成选品", ((TextView) action(search)).getText().toString());
        tapAction(search);
        assertEquals("请先选择需要的商品", toast());
        c.pause().stop().destroy();
    }

    /** Pieces 2 to 99 rising, discounts above 0 below 10 falling, tier after tier. */
    @Test
    public void tiersRiseInPiecesAndFallInDiscount() {
        CheckStock bread = new CheckStock();
        bread.sgiid = "12";
        ArrayList<CheckStock> goods = new ArrayList<>();
        goods.add(bread);
        // The editor starts directly with one bread item (sgiid 12), skipping the hub and the
        // picker.
        Activity edit = start(new Intent(RuntimeEnvironment.getApplication(), EditFullCutDiscountAct.class)
                .putExtra("data", goods).putExtra("type", 0).putExtra("location", 0));
        listRows(edit);
        // The checks come in order: empty input; pieces of 1 refused (2 to 99 allowed); a discount
        // of 0 refused; a second tier needs more than 2 pieces and less than 9; 3 pieces at 8
        // passes.
        refused(edit, "第1个商品输入数据不能为空!");
        fill(edit, 0, R.id.full, "1");
        fill(edit, 0, R.id.reduce, "9");
        refused(edit, "第1个商品输入的件数必须是大于1小于100之间的数");
        fill(edit, 0, R.id.full, "2");
        fill(edit, 0, R.id.reduce, "0");
        refused(edit, "第1个商品输入的优惠必须是大于0小于10之间的数");
        fill(edit, 0, R.id.reduce, "9");
        listRows(edit).get(0).findViewById(R.id.add_button).performClick();
        fill(edit, 0, R.id.full_2, "2");
        fill(edit, 0, R.id.reduce_2, "8");
        refused(edit, "请填写比前一档阶梯中2件更大的数字");
        fill(edit, 0, R.id.full_2, "3");
        fill(edit, 0, R.id.reduce_2, "9");
        refused(edit, "请填写比前一档阶梯中9折更优惠的力度");
        fill(edit, 0, R.id.reduce_2, "8");
        tapAction(edit);
        assertTrue(edit.isFinishing());
    }
}
