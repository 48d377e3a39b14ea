package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.library.api.AsyncHttp;
import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps a merchant takes in the promotion screens, from the home tile on. */
public abstract class PromotionSteps extends AppTest {

    protected static final String OK = "{\"resultCode\":200,\"resultMessage\":\"success\"}";

    /** Goods as the promotion screens get them; the special-price ones carry their input. */
    protected static final String COLA = "{\"sgiid\":\"11\",\"sgiName\":\"可乐\",\"smgPrice\":\"3.5\",\"smgDescribe\":\"330ml\",\"sgiIcon\":\"\"}";
    protected static final String BREAD = "{\"sgiid\":\"12\",\"sgiName\":\"面包\",\"smgPrice\":\"6.25\",\"smgDescribe\":\"100g\",\"sgiIcon\":\"\"}";
    protected static final String MILK = "{\"sgiid\":\"13\",\"sgiName\":\"牛奶\",\"smgPrice\":\"4\",\"smgDescribe\":\"250ml\",\"sgiIcon\":\"\"}";
    protected static final String MENUS = data("[{\"sgmfid\":\"1\",\"sgmfName\":\"食品\",\"menuSecondResponses\":"
            + "[{\"sgmsid\":\"101\",\"sgmsName\":\"饮料\"},{\"sgmsid\":\"102\",\"sgmsName\":\"面点\"}]}]");

    private final List<ActivityController<?>> kept = new ArrayList<>();
    /** The requests this test's screens sent whose answers have not been delivered yet. */
    private final Set<Object> inFlight = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private final RequestQueue.RequestEventListener counter = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.add(request);
        if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.remove(request);
    };

    @Before
    public void countRequests() {
        AsyncHttp.getInstance().getRequestQueue().addRequestEventListener(counter);
    }

    @After
    public void closeKept() {
        AsyncHttp.getInstance().getRequestQueue().removeRequestEventListener(counter);
        for (ActivityController<?> c : kept) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    /** An answer envelope with the given data (JSON text). */
    protected static String data(String json) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":" + json + "}";
    }

    /** Logs in, taps the home tile 促销优惠 and returns the hub's controller once its kinds arrived. */
    protected ActivityController<PromotionAct> hubController(String activeTypes) {
        server.answer("GET v/promotion/getPromotions", data(activeTypes));
        Activity main = loginFromStart();
        GridView grid = main.findViewById(R.id.gridview);
        int tile = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if ("促销优惠".contentEquals(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.label)).getText()))
                tile = i;
        assertTrue("no promotions tile", tile >= 0);
        grid.setSelection(tile);
        idle();
        drainStarted(main);
        grid.getChildAt(tile - grid.getFirstVisiblePosition()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionAct.class.getName(), intent.getComponent().getClassName());
        ActivityController<PromotionAct> hub = Robolectric.buildActivity(PromotionAct.class, intent).setup();
        kept.add(hub);
        shown(hub.get());
        settle();
        return hub;
    }

    protected PromotionAct openHub(String activeTypes) {
        return hubController(activeTypes).get();
    }

    /** Opens a promotion kind from the hub by its row, once its first answers arrived. */
    protected Activity openKind(int row) {
        PromotionAct hub = openHub("[]");
        Activity kind = tapTo(hub, hub.findViewById(row));
        settle();
        return kind;
    }

    /** The goods picker's menus and the first menu's goods. */
    protected void goodsToPick(String... goods) {
        server.answer("GET v/menu/getPromotionMenus", MENUS);
        server.answer("GET v/promotion/getPromotionSelectGoodsByMenus", data("[" + String.join(",", goods) + "]"));
    }

    /** Taps the goods cells of a picker grid by name. */
    protected static void pick(Activity picker, String... names) {
        GridView grid = picker.findViewById(R.id.gridview);
        for (String name : names) {
            View cell = null;
            for (View row : rows(grid))
                if (text(row).startsWith(name + "\n")) cell = row;
            assertTrue("no goods " + name + " on " + picker.getClass().getSimpleName(), cell != null);
            cell.performClick();
            idle();
        }
    }

    /** Taps the view and follows the screen the tap started. */
    protected Activity tapTo(Activity from, View v) {
        drainStarted(from);
        v.performClick();
        idle();
        return next(from);
    }

    /** Taps the view and starts the screen it asked for, keeping its controller (for new intents). */
    protected <T extends Activity> ActivityController<T> follow(Activity from, View tap, Class<T> type) {
        drainStarted(from);
        tap.performClick();
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        kept.add(c);
        shown(c.get());
        return c;
    }

    @Override
    protected Activity start(Intent intent) {
        return shown(super.start(intent));
    }

    /**
     * A screen as a user sees it: a title bar, below it the list or form with room to show, and
     * every control (8 px or more each way), edit field and worded text with a size inside the window.
     */
    private static Activity shown(Activity screen) {
        View bar = screen.findViewById(R.id.title_bar);
        if (bar != null) {
            ViewGroup parent = (ViewGroup) bar.getParent();
            View below = parent.getChildAt(parent.indexOfChild(bar) + 1);
            assertTrue(screen.getClass().getSimpleName() + ": the title bar takes the window",
                    bar.getHeight() < screen.getWindow().getDecorView().getHeight() / 2 && below.getHeight() > 0);
        }
        View window = screen.getWindow().getDecorView();
        fits(window, 0, window.getWidth(), screen.getClass().getSimpleName());
        return screen;
    }

    /** Fails naming the first shown control (under 8 px), edit field or worded text with no size or right of the width. */
    private static void fits(View v, int x, int width, String where) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() || v instanceof EditText
                || v instanceof TextView && ((TextView) v).getText().toString().matches("(?s).*[\\p{L}\\p{N}].*")) {
            String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            // A control a finger presses is at least 8 px each way.
            int least = v.hasOnClickListeners() ? 8 : 1;
            assertTrue(where + ": " + name + " is " + v.getWidth() + " x " + v.getHeight() + " px at x = " + x,
                    v.getWidth() >= least && v.getHeight() >= least && x < width);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                // A pager's other pages lie beside the window by design.
                boolean offPage = child.getRight() <= v.getScrollX() || child.getLeft() >= v.getScrollX() + v.getWidth();
                if (!(offPage && (v.canScrollHorizontally(1) || v.canScrollHorizontally(-1))))
                    fits(child, x + child.getLeft() - v.getScrollX(), width, where);
            }
    }

    /** Forgets the screens started so far (the error alerts of other screens' requests too). */
    protected static void drainStarted(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until every request the app sent has had its answer delivered. */
    protected void settle() {
        do {
            idle();
            waitFor(inFlight::isEmpty);
        } while (!inFlight.isEmpty());
    }

    protected int count(String path) {
        int n = 0;
        for (server.StubServer.Recorded r : server.requests())
            if (r.path.equals(path)) n++;
        return n;
    }

    /** The toolbar's text button (the screen's right-hand action). */
    protected static View action(Activity a) {
        View button = a.findViewById(R.id.right_btn_3);
        assertTrue("no toolbar action on " + a.getClass().getSimpleName(), button != null && button.isShown());
        return button;
    }

    /** Taps the toolbar's text button. */
    protected static void tapAction(Activity a) {
        action(a).performClick();
        idle();
    }

    /** The rows a list or grid holds now, laid out at its width, each checked to show its content. */
    protected static List<View> rows(AbsListView list) {
        // Tall enough for every row, as Robolectric's populateItems, but at the list's own width.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 10000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        for (View row : out) fits(row, 0, row.getWidth(), list.getContext().getClass().getSimpleName() + " row");
        return out;
    }

    /** The text of every shown TextView under the view, one per line. */
    protected static String text(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The app dialog shown last: its message and buttons. */
    protected static AppDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d instanceof AppDialog && d.isShowing());
        return (AppDialog) d;
    }

    protected static String dialogText() {
        return text(dialog().getWindow().getDecorView());
    }

    /** Taps the dialog's confirm button. */
    protected static void confirm() {
        dialog().findViewById(R.id.dialog_btn_positive).performClick();
        idle();
    }

    /** Drags a picker wheel up by the whole list, so it stops at its last entry. */
    protected static void dragToEnd(View wheel) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.getClass().getSimpleName() + " is still open", from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }
}
