package com.prinorio.cooperate.main.activity.Cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.UserCache;

import org.junit.Before;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps a cashier user takes, shared by the cashier and collection tests. */
public abstract class CashierFlow extends AppTest {

    protected static final String COLA = "{\"sgiid\":\"11\",\"sgiName\":\"可乐\",\"smgPrice\":\"3.5\",\"smgDescribe\":\"330ml\",\"sgiIcon\":\"\"}";
    protected static final String BREAD = "{\"sgiid\":\"12\",\"sgiName\":\"面包\",\"smgPrice\":\"6.25\",\"smgDescribe\":\"100g\",\"sgiIcon\":\"\"}";

    private final JsonArray goodsAnswers = new JsonArray();

    /**
     * The merchant's login answer as the data file gives it, with the shop's zone code under the
     * name User reads it by (areaCode; the data file names it zoneCode, which the app drops).
     */
    @Before
    public void zoneCodeInLoginAnswer() throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        JsonArray login = data.getAsJsonArray("POST user/login");
        login.get(0).getAsJsonObject().getAsJsonObject("answer").getAsJsonObject("data").addProperty("areaCode", "310101");
        server.answer("POST user/login", login.toString());
    }

    /** Logs in from the app's start and taps the home grid's cashier tile. */
    protected CashierAct openCashier() {
        Activity main = loginFromStart();
        assertEquals("310101", UserCache.getInstance().getEntry().getZoneCode());
        GridView grid = main.findViewById(R.id.gridview);
        int tile = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if ("收银台".contentEquals(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.label)).getText()))
                tile = i;
        assertTrue("no cashier tile", tile >= 0);
        grid.setSelection(tile);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(tile - grid.getFirstVisiblePosition()).performClick();
        return follow(main, CashierAct.class);
    }

    /**
     * Waits for the activity to start a screen of the given type and starts it. Other screens that
     * start meanwhile (e.g. the main screen's error dialogs) are passed over.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) started.add(i);
            return started.stream().anyMatch(i -> type.getName().equals(i.getComponent().getClassName()));
        });
        Intent found = null;
        for (Intent i : started)
            if (type.getName().equals(i.getComponent().getClassName())) found = i;
        return type.cast(start(found));
    }

    /** The goods lookup answers a search (barCode=..., or goodsName=...) with these goods. */
    protected void knowGoods(String arg, String value, String... goods) {
        goodsAnswers.add(JsonParser.parseString("{\"when\":{\"" + arg + "\":\"" + value + "\"},\"answer\":"
                + "{\"resultCode\":200,\"resultMessage\":\"success\",\"goodsInfoResponses\":["
                + String.join(",", goods) + "]}}"));
        server.answer("POST v/getScanGoodsInfo.do", goodsAnswers.toString());
    }

    /** The shop sells these goods under the barcode. */
    protected void knowGoods(String barCode, String goods) {
        knowGoods("barCode", barCode, goods);
    }

    /** Holds the code in front of the camera; the lookup's answer arrives and the scanner re-arms. */
    protected void scan(CashierAct cashier, String code) {
        int before = lookups();
        DecoratedBarcodeView camera = cashier.findViewById(R.id.capture_container);
        assertTrue("scanner refused " + code, camera.scan(code));
        waitFor(() -> lookups() > before && !cashier.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** How many goods lookups the stand-in got. */
    protected int lookups() {
        return (int) server.requests().stream().filter(r -> r.path.equals("v/getScanGoodsInfo.do")).count();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.getClass().getSimpleName() + " is still open", from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cart's rows as shown: "name count" per line. */
    protected static String cart(Activity a) {
        ListView list = a.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            out.append(((TextView) row.findViewById(R.id.sgiName)).getText()).append(' ')
                    .append(((EditText) row.findViewById(R.id.right)).getText()).append('\n');
        }
        return out.toString();
    }

    /** Types a count into the cart row at the position. */
    protected static void setCount(Activity a, int row, String count) {
        ListView list = a.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        ((EditText) list.getChildAt(row).findViewById(R.id.right)).setText(count);
    }

    protected static String sum(Activity a) {
        return ((TextView) a.findViewById(R.id.sum)).getText().toString();
    }
}
