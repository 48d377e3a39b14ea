package com.prinorio.cooperate.main.activity.marketmanager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.baidu.location.LocationClient;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reaching the goods and shop screens from the home tiles, and tapping what a user sees there. */
@Config(qualifiers = "w360dp-h900dp")
public abstract class GoodsTestBase extends AppTest {

    public static final String MENUS = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":["
            + "{\"sgmfid\":\"1\",\"sgmfName\":\"饮料\",\"menuSecondResponses\":[{\"sgmsid\":\"11\",\"sgmsName\":\"果汁\"},{\"sgmsid\":\"12\",\"sgmsName\":\"茶饮\"}]},"
            + "{\"sgmfid\":\"2\",\"sgmfName\":\"零食\",\"menuSecondResponses\":[{\"sgmsid\":\"21\",\"sgmsName\":\"饼干\"}]}]}";

    /** One goods row as the goods lists send it; status and stock may be null. */
    public static String goods(int sgiid, String name, String price, Integer status, Integer inventory) {
        return "{\"sgiid\":\"" + sgiid + "\",\"sgiIcon\":\"\",\"sgiName\":\"" + name + "\",\"smgDescribe\":\"" + name
                + "描述\",\"smgPrice\":\"" + price + "\",\"smgSaleCount\":\"12\",\"standard\":\"500ml\",\"inventory\":"
                + inventory + ",\"smgStatus\":" + status + ",\"avgCost\":3.5,\"barCode\":\"690000" + sgiid
                + "\",\"sgmsName\":\"果汁\"}";
    }

    public static String list(String... rows) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":[" + String.join(",", rows) + "]}";
    }

    @After
    public void forgetDevice() {
        RxGalleryFinal.pickedImagePath = null;
        LocationClient.longitude = null;
        LocationClient.latitude = null;
    }

    /** The picture the gallery gives on the next pick: a 900x600 image file. */
    protected static void galleryHolds() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RxGalleryFinal.pickedImagePath = file.getPath();
    }

    /** Waits until the upload numbered n went out and its answer was handled (the progress dialog closed). */
    protected void waitUploaded(int n) {
        waitFor(() -> {
            int count = 0;
            for (server.StubServer.Recorded r : server.requests()) if (r.path.equals("v/util/fileUpload")) count++;
            Dialog d = ShadowDialog.getLatestDialog();
            return count == n && d != null && !d.isShowing();
        });
    }

    /** Waits until the screen's progress dialog closed, its answer handled. */
    protected void waitQuiet() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    public static String uploaded(String url) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":\"" + url + "\"}";
    }

    /** Logs in and taps the home tile with this label; returns the screen it opened. */
    protected Activity openTile(String label) {
        Activity main = loginFromStart();
        tap(main, label);
        return started(main, null);
    }

    /**
     * The screen the activity started last, leaving aside the app's error alerts (the main
     * screen's own requests the stand-in has no data for raise them).
     */
    protected Activity started(Activity from, Class<? extends Activity> type) {
        return type == null ? next(from) : start(startedIntent(from, type));
    }

    /** The goods manager with its first tab loaded. */
    protected Activity openGoods(String... rows) {
        server.answer("GET v/menu/getMerchantAllMenus", MENUS);
        server.answer("GET v/store/getGoodsList", list(rows));
        Activity a = openTile("商品盘点");
        waitFor(() -> server.last("v/store/getGoodsList") != null);
        return a;
    }

    /**
     * Taps the shown text as a finger would: the nearest clicked view holding it, or the list row
     * holding it.
     */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("nothing shows " + text + " in:\n" + textOf(root), v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            v = parent;
        }
        v.performClick();
        idle();
    }

    /** Waits until the screen shows the text. */
    protected void waitShown(Activity a, String text) {
        try {
            waitFor(() -> visibleText(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " on " + a.getClass().getSimpleName() + ":\n" + visibleText(a));
        }
    }

    /** Taps a button of the list row that shows rowText. */
    public static void tapInRow(Activity a, String rowText, String button) {
        View row = find(a.getWindow().getDecorView(), rowText);
        assertTrue("no row " + rowText, row != null);
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        tap(row, button);
    }

    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return d;
    }

    /** The user drags the list up at its end, asking for the next page. */
    public static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 200, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
