/*
 * Checks the cart rules of ShopCartCache, both directly and through StoreActivity's cart bar.
 * Counts step by each goods' minOrderQuantity and stop short of 9999, and totals are price times
 * count. The confirm text reports the shortfall to a supplier's send-up minimum and only allows an
 * order once that minimum is met. Carts are kept per supplier number and are read back after the
 * in-memory instance is destroyed. line() builds bare cart lines, and openDirect starts a store by
 * intent rather than from the home tile.
 */
package com.prinorio.cooperate.main.purchase;

import android.content.Intent;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.entry.purchase.goods.ShopCartGoods;
import com.prinorio.cooperate.main.activity.purchase.OrderConfirmActivity;
import com.prinorio.cooperate.main.purchase.shopcart.ShopCartHolder;
import com.prinorio.cooperate.main.purchase.supplier.SearchGoodsAct;
import com.prinorio.cooperate.main.purchase.supplier.StoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopCartRuleTest extends PurchaseTestBase {

    /**
     * Sets only the ids, price and minimum, and leaves the count unset. The asserts show that the
     * first add raises it to the minimum.
     */
    private static ShopCartGoods line(int supplier, int sgiid, double price, int min) {
        ShopCartGoods g = new ShopCartGoods();
        g.setSgiid(sgiid);
        g.setSmiid(supplier);
        g.costPrice = price;
        g.minOrderQuantity = min;
        return g;
    }

    /** Counts move by the minimum order quantity up to 9999; the bar tells the shortfall to a supplier's minimum order. */
    @Test
    public void minimumOrderStepsAndShortfall() {
        // Cart of merchant 5. line(5, ...) gives each goods the same number as smiid, so these
        // lines belong here.
        ShopCartCache cart = ShopCartCache.getInstance(new StoreMerchant(5));
        ShopCartGoods apples = line(5, 501, 2.5, 6);
        assertTrue(cart.add(apples));
        assertEquals(6, apples.getCount());
        // Adding the same goods again merges into its line rather than adding a duplicate: 6
        // becomes 12 and the list still has one line.
        assertTrue(cart.add(apples));
        assertEquals(12, apples.getCount());
        assertEquals(1, cart.getList().size());
        ShopCartGoods crates = line(5, 503, 1, 6);
        // From 9990 one step of 6 gives 9996. A further step would reach 10002, above 9999, so
        // addCount returns false and leaves the count unchanged.
        crates.setCount(9990);
        assertTrue(cart.addCount(crates));
        assertEquals(9996, crates.getCount());
        assertFalse("9996 + 6 passes 9999", cart.addCount(crates));
        assertEquals(9996, crates.getCount());

        // A supplier whose minimum order is 30.00 (the supplier data of this app gives none).
        StoreMerchant supplier = new StoreMerchant(6) {
            @Override
            public double getSmiSendUp() {
                return 30;
            }
        };
        loginFromStart();
        StoreActivity store = (StoreActivity) start(new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)
                .putExtra("store", new StoreMerchant(6)));
        ShopCartCache shortCart = ShopCartCache.getInstance(new StoreMerchant(6));
        ShopCartHolder holder = store.getCartHolder();
        holder.refreshStoreMerchant(supplier);
        // With an empty cart the confirm text states the minimum itself.
        assertEquals("￥30.00起送", holder.getConfirmText());
        ShopCartGoods pears = line(6, 502, 4.25, 6);
        shortCart.add(pears);
        // One step of pears is 6 × 4.25 = 25.50, so 30 − 25.50 leaves 4.50 to go.
        assertEquals("还差￥4.50", holder.getConfirmText());
        assertFalse(store.findViewById(R.id.confirm).isSelected());
        store.findViewById(R.id.confirm).performClick();
        // Drains every started intent, so no OrderConfirmActivity may appear among them.
        for (Intent i; (i = shadowOf(store).getNextStartedActivity()) != null; )
            assertFalse("short of the minimum: no order", i.getComponent().getClassName().equals(OrderConfirmActivity.class.getName()));
        shortCart.add(pears);
        // Two steps make 12 × 4.25 = 51.00, which passes 30, so the bar turns selectable.
        assertEquals("去结算", holder.getConfirmText());
        assertTrue(store.findViewById(R.id.confirm).isSelected());

        // 29.96 is shown rounded, as 30.0, so it settles too.
        shortCart.clearCurrentCache();
        // 4 × 7.49 = 29.96 is the single line here, since the cart was just cleared.
        shortCart.add(line(6, 504, 7.49, 4));
        assertEquals("去结算", holder.getConfirmText());
        store.findViewById(R.id.confirm).performClick();
        // The tap now starts the order confirmation as the next activity.
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    /** Cart totals after adds and reduces, the line price of a line read back from the database included. */
    @Test
    public void cartTotalsAfterAddAndReduce() {
        ShopCartCache cart = ShopCartCache.getInstance(new StoreMerchant(5));
        ShopCartGoods apples = line(5, 501, 2.5, 6);
        ShopCartGoods pears = line(5, 502, 3, 4);
        cart.add(apples);
        cart.add(apples);
        cart.add(pears);
        // Apples are 12 × 2.5 = 30 and pears 4 × 3 = 12, so the total is 42 over 16 units.
        assertEquals(42.0, cart.getTotalPrice(), 1e-9);
        assertEquals(16, cart.getTotalCount());
        // A reduce removes one minimum step: apples drop to 6, the total to 15 + 12 = 27 and the
        // units to 10.
        cart.deleteCount(apples);
        assertEquals(27.0, cart.getTotalPrice(), 1e-9);
        assertEquals(10, cart.getTotalCount());
        assertEquals(15.0, apples.getTotalPrice(false), 1e-9);
        // The pears go from 4 to 0 and their line is removed.
        cart.deleteCount(pears);
        assertEquals(1, cart.getList().size());
        assertEquals(15.0, cart.getTotalPrice(), 1e-9);
        assertEquals(6, cart.getTotalCount());
        // Back to 12 apples before the restart, which is why the read-back expects 30.0 and 12.
        cart.add(apples);

        // The app starts again: the cart is read back, and a reduce prices the line it leaves.
        ShopCartCache.destroyInstance(null);
        // After destroyInstance the cart of merchant 5 is rebuilt from what was saved.
        cart = ShopCartCache.getInstance(new StoreMerchant(5));
        assertEquals(30.0, cart.getTotalPrice(), 1e-9);
        assertEquals(12, cart.getTotalCount());
        ShopCartGoods stored = cart.getList().get(0);
        // Reducing the read-back line gives 12 − 6 = 6, and its line price of 6 × 2.5 = 15 comes
        // from the price that was read back.
        cart.deleteCount(stored);
        assertEquals(6, stored.getCount());
        assertEquals(15.0, stored.getTotalPrice(false), 1e-9);
        assertEquals(15.0, cart.getTotalPrice(), 1e-9);
    }

    /**
     * Each supplier has its own cart: what is added in one store shows in its search and survives the
     * screen and the app; emptying another supplier's cart leaves it.
     */
    @Test
    public void cartPerStoreAcrossScreens() throws Exception {
        // Supplier 1's answers serve the menus, goods and shop. The detail answer is then replaced
        // by entries keyed on supplierId 7 and 8.
        supplierAnswers(goods(501, "红富士苹果", 2.5, 6));
        server.answer("GET suppliers/detail", "[{\"when\":{\"supplierId\":\"7\"},\"answer\":{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"data\":{\"supplierId\":7,\"supplierName\":\"七号供应商\"}}},"
                + "{\"when\":{\"supplierId\":\"8\"},\"answer\":{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"data\":{\"supplierId\":8,\"supplierName\":\"八号供应商\"}}}]");
        loginFromStart();
        StoreActivity seven = openDirect(7);
        // One tap adds a single minimum step, 6 apples, to supplier 7's cart.
        row(seven.findViewById(R.id.list_view), 0).findViewById(R.id.add).performClick();
        idle();

        seven.findViewById(R.id.execute).performClick();
        SearchGoodsAct search = next(seven, SearchGoodsAct.class);
        type(search, R.id.search_edit, "苹果");
        search.findViewById(R.id.execute).performClick();
        ListView found = search.findViewById(R.id.list_view);
        waitFor(() -> found.getAdapter().getCount() == 1);
        // The search asks for goods of the store it was opened from.
        assertEquals("7", server.last("supplier_goods").arg("supplierId"));
        // The search row shows the 6 already in supplier 7's cart, worth 6 × 2.5 = 15.00.
        assertEquals("6", text(row(found, 0), R.id.buy_count));
        assertEquals("￥15.00", text(search.getWindow().getDecorView(), R.id.total_price));
        search.finish();
        seven.finish();

        StoreActivity eight = openDirect(8);
        // The same goods show 0 under supplier 8, because carts are kept per supplier.
        assertEquals("0", text(row(eight.findViewById(R.id.list_view), 0), R.id.buy_count));
        row(eight.findViewById(R.id.list_view), 0).findViewById(R.id.add).performClick();
        // Adds to supplier 8 and then empties that cart, leaving supplier 7's cart as it was.
        ShopCartCache.getInstance(new StoreMerchant(8)).clearCurrentCache();
        eight.finish();

        // The app starts again.
        waitForDb();
        ShopCartCache.destroyInstance(null);
        StoreActivity again = openDirect(7);
        // Supplier 7's line and total come back from storage, while supplier 8's cart stays empty.
        assertEquals("6", text(row(again.findViewById(R.id.list_view), 0), R.id.buy_count));
        assertEquals("￥15.00", text(again.getWindow().getDecorView(), R.id.total_price));
        assertTrue(ShopCartCache.getInstance(new StoreMerchant(8)).getList().isEmpty());
    }

    /**
     * Starts a store by intent with the merchant as the store extra. It waits for the one goods
     * row and for a title containing 号供应商, which only the answers for 7 and 8 carry.
     */
    private StoreActivity openDirect(int supplier) {
        StoreActivity store = (StoreActivity) start(new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)
                .putExtra("store", new StoreMerchant(supplier)));
        ListView list = store.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 1
                && text(store.getWindow().getDecorView(), R.id.title_text).contains("号供应商"));
        return store;
    }
}
