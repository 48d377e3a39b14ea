package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.BargainPriceAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.DiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.HalfPriceAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.storeFullReduce.StoreFullReduceAct;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The promotion hub: which kinds run now, fetched again each time the hub shows. */
public class PromotionHubTest extends PromotionSteps {

    @Test
    public void hubShowsTheRunningKindsAndRefreshesThemOnReturn() {
        ActivityController<PromotionAct> controller = hubController("[1,3]");
        PromotionAct hub = controller.get();

        StubServer.Recorded sent = server.last("v/promotion/getPromotions");
        assertEquals("GET", sent.method);
        assertEquals("tok-1001-demo", sent.headers.get("token"));
        assertEquals("当前有特价活动在进行", label(hub, R.id.tejia_info));
        assertEquals("当前有第二件半价在进行", label(hub, R.id.half_price_info));
        assertEquals(null, label(hub, R.id.manjian_info));
        assertEquals(null, label(hub, R.id.discount_info));

        // The merchant opens special price, stops it there and starts a full-reduce rule and a
        // category discount; back on the hub the labels follow.
        hub.findViewById(R.id.tejia).performClick();
        assertEquals(BargainPriceAct.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        server.answer("GET v/promotion/getPromotions", data("[-1,2]"));
        controller.pause().stop().restart().resume();
        settle();
        assertEquals(null, label(hub, R.id.tejia_info));
        assertEquals("已设置满减", label(hub, R.id.manjian_info));
        assertEquals("当前有折扣活动在进行", label(hub, R.id.discount_info));

        // A kind whose label was hidden shows it again once it runs again.
        server.answer("GET v/promotion/getPromotions", data("[1]"));
        controller.pause().stop().restart().resume();
        settle();
        assertEquals("当前有特价活动在进行", label(hub, R.id.tejia_info));
        assertEquals(null, label(hub, R.id.manjian_info));

        // Each row opens its kind.
        int[] rows = {R.id.manjian, R.id.discount, R.id.half_price};
        Class<?>[] screens = {StoreFullReduceAct.class, DiscountAct.class, HalfPriceAct.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The label's text when shown, else null. */
    private static String label(PromotionAct hub, int id) {
        TextView v = hub.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }
}
