package com.prinorio.cooperate.entry.actgoods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.order.ShopCartGoods;
import com.prinorio.cooperate.main.order.GoodsListInDetailsAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The promotion modes' prices and the tag and saving an order's goods line shows, per activity
 * type, as the order details list (GoodsListInDetailsAdapter) draws them.
 */
public class ActModeTest extends AppTest {

    /** Unit price, total price, then the tag and saving texts of the drawn line ("" when hidden). */
    private void check(String json, double unit, double total, String tag, String saving) {
        ShopCartGoods goods = new Gson().fromJson(json, ShopCartGoods.class);
        assertEquals(json, unit, goods.getUnitPrice(), 1e-9);
        assertEquals(json, total, goods.getTotalPrice(true), 1e-9);

        GoodsListInDetailsAdapter adapter = new GoodsListInDetailsAdapter(RuntimeEnvironment.getApplication());
        adapter.setListData(Collections.singletonList(goods));
        View line = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(json, tag, shown(line, R.id.special_hint));
        assertEquals(json, saving, shown(line, R.id.reduce_price));
    }

    private static String shown(View line, int id) {
        TextView view = line.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void pricesAndTagsPerActivityType() {
        // Special price (1): only the 3 left within the limit get it, the 4th is at list price.
        check("{\"type\":1,\"smgPrice\":5,\"smgSpecials\":3.5,\"buyCount\":4,\"storePromotionInput\":{\"restrictCount\":3}}",
                3.5, 15.5, "特价", "-￥4.5");
        // Unlimited special price: every item.
        check("{\"type\":1,\"smgPrice\":5,\"smgSpecials\":3.5,\"buyCount\":2}", 3.5, 7, "特价", "-￥3");
        // Discount (2), in tenths: 8 is 80 %.
        check("{\"type\":2,\"smgPrice\":10,\"buyCount\":2,\"storePromotionInput\":{\"discount\":8}}", 8, 16, "8折", "-￥4");
        // Second at half price (3): 3 items cost 2.5 items.
        check("{\"type\":3,\"smgPrice\":4,\"buyCount\":3}", 4, 10, "第2件半价", "-￥2");
        // One alone gets no half price and shows no tag.
        check("{\"type\":3,\"smgPrice\":4,\"buyCount\":1}", 4, 4, "", "");
        // Buy-give (4): list price; the tag is the activity's name.
        check("{\"type\":4,\"smgPrice\":6,\"buyCount\":2,\"quantity\":2,\"activityName\":\"买2送1\"}", 6, 12, "买2送1", "");
        // The gift (6) costs nothing.
        check("{\"type\":6,\"smgPrice\":6,\"buyCount\":1}", 0, 0, "赠", "-￥6");
        // Nth item at a discount (7): of 3, one at 5 tenths.
        check("{\"type\":7,\"smgPrice\":6,\"buyCount\":3,\"storePromotionInput\":{\"number\":2,\"discount\":5}}",
                6, 15, "第2件5折", "-￥3");
        // Full-reduce by count (8), tiers: the highest reached tier (4 items: 3 off).
        check("{\"type\":8,\"smgPrice\":5,\"buyCount\":4,\"storePromotionInput\":{\"type\":2,"
                + "\"fullReduce\":[{\"full\":2,\"reduce\":1},{\"full\":4,\"reduce\":3}]}}", 5, 17, "减3元", "-￥3");
        // Every full 2 items, 1 off, no cap.
        check("{\"type\":8,\"smgPrice\":5,\"buyCount\":5,\"storePromotionInput\":{\"type\":1,"
                + "\"fullReduce\":[{\"full\":2,\"reduce\":1}]}}", 5, 23, "减2元", "-￥2");
    }
}
