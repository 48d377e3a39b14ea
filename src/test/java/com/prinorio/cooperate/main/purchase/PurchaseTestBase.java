package com.prinorio.cooperate.main.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.main.purchase.supplier.StoreActivity;
import com.prinorio.library.api.DbUtil;

import org.robolectric.annotation.Config;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reaching a supplier's goods from the app's start, and what a user taps and reads there. */
@Config(qualifiers = "w360dp-h900dp")
public abstract class PurchaseTestBase extends AppTest {

    protected static final String OK = "{\"resultCode\":200,\"resultMessage\":\"success\"}";

    /** A new install starts a new process: no cart of an earlier test is held in memory. */
    @Before
    public void noCartInMemory() {
        ShopCartCache.destroyInstance(null);
    }

    /** Supplier 1 as suppliers/detail answers it. */
    protected static final String SUPPLIER = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":"
            + "{\"supplierId\":1,\"supplierName\":\"鲜果批发行\",\"address\":\"批发市场8号\",\"tel\":\"02100000001\"}}";

    /** Two first menus: 水果 with 苹果 and 梨, 饮料 with none. */
    protected static final String MENUS = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":["
            + "{\"firstMenuId\":10,\"firstMenuName\":\"水果\",\"seconds\":[{\"secondMenuId\":101,\"secondMenuName\":\"苹果\"},"
            + "{\"secondMenuId\":102,\"secondMenuName\":\"梨\"}]},"
            + "{\"firstMenuId\":20,\"firstMenuName\":\"饮料\",\"seconds\":[]}]}";

    /** The buyer's shop as common/merchants/detail answers it. */
    protected static final String SHOP = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":"
            + "{\"merchantId\":77,\"smiName\":\"街角便利店\",\"smiPhone\":\"13800000000\",\"smiAddress\":\"幸福路1号\",\"realName\":\"王店长\"}}";

    /** One goods of supplier 1: {sgiid, name, cost price, minimum order quantity}. */
    protected static String goods(int sgiid, String name, double price, int min) {
        return "{\"goodsId\":" + (sgiid + 1000) + ",\"sgiid\":" + sgiid + ",\"sgiName\":\"" + name + "\",\"costPrice\":" + price
                + ",\"minOrderQuantity\":" + min + ",\"standard\":\"箱\",\"standardValue\":12,\"supplierId\":1}";
    }

    protected static String goodsPage(String... goods) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"items\":[" + String.join(",", goods) + "]}}";
    }

    protected void supplierAnswers(String... goods) {
        server.answer("GET suppliers/detail", SUPPLIER);
        server.answer("GET supplier_goods/menus", MENUS);
        server.answer("GET supplier_goods", goodsPage(goods));
        server.answer("GET common/merchants/detail", SHOP);
    }

    /** Logs in, taps the home tile 供应商采购 and returns the store once its goods are shown. */
    protected StoreActivity openStore(String... goods) {
        supplierAnswers(goods);
        Activity main = loginFromStart();
        tapTile(main, "供应商采购");
        StoreActivity store = next(main, StoreActivity.class);
        ListView list = store.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == goods.length
                && text(store.getWindow().getDecorView(), R.id.title_text).length() > 0 && !store.progressDialog.isShowing());
        idle();
        return store;
    }

    /** The intent the last next(from, type) followed. */
    protected Intent followed;

    /** Follows the screen of the given type that the activity started (the main screen starts others too). */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        followed = startedIntent(from, type);
        return type.cast(start(followed));
    }

    /** Waits until the database tasks the app handed to DbUtil's pool have run. */
    protected void waitForDb() throws Exception {
        Field pool = DbUtil.class.getDeclaredField("msExecutor");
        pool.setAccessible(true);
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) pool.get(DbUtil.getInstance());
        waitFor(() -> tasks.getCompletedTaskCount() == tasks.getTaskCount());
    }

    /** Taps the home grid's tile with the label. */
    protected static void tapTile(Activity main, String label) {
        GridView grid = main.findViewById(R.id.gridview);
        int tile = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (label.contentEquals(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.label)).getText()))
                tile = i;
        assertTrue("no tile " + label, tile >= 0);
        grid.setSelection(tile);
        idle();
        grid.getChildAt(tile - grid.getFirstVisiblePosition()).performClick();
        idle();
    }

    /** The shown row of a list at the adapter position. */
    protected static View row(AdapterView<?> list, int position) {
        idle();
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " not shown", v != null);
        return v;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the popup shown last. */
    protected static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's animations and posted work run out. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
