/*
 * Checks the three goods-picker adapters (Nth item, buy X save Y, and buy-and-give) for one case.
 * A cell first bound to a pickable goods item and then reused for a goods item already in the
 * activity must not select anything when tapped. Each adapter is bound by hand inside a real
 * activity, and its selection state is checked after the tap.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.store.StoreFullCutApt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.FullDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.store.StoreFullDiscountApt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods.AddSaleGiveApt;
import com.prinorio.library.app.SBaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A picker cell reused for goods already in the activity takes no tap meant for the goods it showed before. */
public class PickerCellsTest extends KindSteps {

    /**
     * A minimal goods item with only its id and name.
     */
    private static CheckStock stock(String sgiid, String name) {
        CheckStock s = new CheckStock();
        s.sgiid = sgiid;
        s.sgiName = name;
        return s;
    }

    /** Binds the pickable milk, then reuses its cell for the cola already in the activity, and taps it. */
    private static void tapReusedCell(CTBaseAdapter<CheckStock> adapter, SBaseActivity host, CheckStock cola) {
        // The host activity is set before any cell is made.
        adapter.setActivity(host);
        // Milk at position 0 can be picked; cola at position 1 is already in the activity.
        adapter.setList(Arrays.asList(stock("13", "牛奶"), cola));
        GridView grid = new GridView(host);
        // Binding position 0 with no cell to reuse makes a fresh cell for milk.
        View cell = adapter.getView(0, null, grid);
        // Passing milk's cell as the reusable view rebinds it to cola, and the tap lands on that
        // rebound cell.
        adapter.getView(1, cell, grid).performClick();
    }

    @Test
    public void reusedCellsOfGoodsInTheActivityIgnoreTaps() {
        // A real activity hosts the adapters; settle lets its opening requests finish.
        SBaseActivity host = (SBaseActivity) start(new Intent(RuntimeEnvironment.getApplication(), FullDiscountAct.class));
        settle();
        CheckStock cola = stock("11", "可乐");

        StoreFullDiscountApt nth = new StoreFullDiscountApt();
        // preData marks the cola as already in the activity for this adapter.
        nth.preData = Collections.singletonList(cola);
        tapReusedCell(nth, host, cola);
        // An empty saveDate means the tap selected neither milk nor cola.
        assertTrue(nth.saveDate.isEmpty());

        StoreFullCutApt cut = new StoreFullCutApt();
        cut.preData = Collections.singletonList(cola);
        tapReusedCell(cut, host, cola);
        assertTrue(cut.saveDate.isEmpty());

        AddSaleGiveApt give = new AddSaleGiveApt();
        // The buy-and-give adapter takes the goods already in the activity through setExistList.
        give.setExistList(Collections.singletonList(cola));
        tapReusedCell(give, host, cola);
        // Here a tap that selects nothing leaves selectData null.
        assertNull(give.selectData);
    }
}
