package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reaching the express station from the app's start, and what a user taps and reads there. */
@Config(qualifiers = "w360dp-h900dp")
public abstract class ExpressTestBase extends AppTest {

    protected static final String COUNT = "{\"resultCode\":200,\"resultMessage\":\"success\","
            + "\"data\":{\"unpickedCount\":\"7\",\"problemCount\":\"2\",\"pickedCount\":\"15\"}}";

    /** Logs in, taps the home tile 快递驿站 and returns the station hub once its counts arrived. */
    protected Activity openHub() {
        server.answer("GET vheader/expresses/count", COUNT);
        Activity main = loginFromStart();
        tapItem(main, "快递驿站");
        Activity hub = next(main);
        try {
            waitFor(() -> visibleText(hub).contains("15\n"));
        } catch (AssertionError e) {
            throw new AssertionError("the hub shows:\n" + visibleText(hub), e);
        }
        return hub;
    }

    /** Opens one of the hub's tiles by its label. */
    protected Activity openTile(String label) {
        Activity hub = openHub();
        tapItem(hub, label);
        return next(hub);
    }

    /**
     * A page of parcels as vheader/expresses/ answers it; each parcel is {id, arrivedTime,
     * notifyStatus[, pickType]}.
     */
    protected static String page(int pageNo, String systemTime, Object[]... parcels) {
        StringBuilder data = new StringBuilder();
        for (Object[] p : parcels) {
            if (data.length() > 0) data.append(',');
            data.append("{\"expressId\":\"").append(p[0]).append("\",\"expressNum\":\"SF").append(p[0])
                    .append("\",\"expressCompany\":\"顺丰速运\",\"receiverPhone\":\"1390000").append(p[0])
                    .append("\",\"receiverName\":\"收件人").append(p[0]).append("\",\"arrivedTime\":\"").append(p[1])
                    .append("\",\"notifyStatus\":").append(p[2]).append(",\"pickType\":").append(p.length > 3 ? p[3] : 0)
                    .append(",\"pickTime\":\"2026.12.17 10:00\"}");
        }
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"pageNo\":" + pageNo
                + (systemTime == null ? "" : ",\"systemTime\":\"" + systemTime + "\"") + ",\"data\":[" + data + "]}";
    }

    /** Taps the item of a list or grid whose text shows the label. */
    protected static void tapItem(Activity a, String label) {
        View item = item(a, label);
        assertTrue("no item " + label + " on " + a.getClass().getSimpleName() + ":\n" + visibleText(a), item != null);
        item.performClick();
        idle();
    }

    /** The row of a list or grid on the screen that shows the text, or null. */
    protected static View item(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (v instanceof AdapterView && c.isShown() && hasText(c, text)) return c;
                View f = find(c, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The text of every shown TextView of a dialog. */
    protected static String dialogText(Dialog d) {
        return textOf(d.getWindow().getDecorView());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The content of the popup shown last. */
    protected static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** The user drags the list up at its end, asking for the next page. */
    protected static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 200, 0));
        idle();
    }

    /**
     * The user pulls the list down from its top, asking for it afresh: the spinner shows and the
     * layout's refresh listener runs, as at the end of the pull (the pull's own animation does not
     * run under Robolectric).
     */
    protected static void pullDown(View refreshLayout) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) refreshLayout;
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
