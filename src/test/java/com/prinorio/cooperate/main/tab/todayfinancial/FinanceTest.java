package com.prinorio.cooperate.main.tab.todayfinancial;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the finance tests: the finance tab, rows found by their text, finger drags. */
public abstract class FinanceTest extends AppTest {

    /** A queryFinancialListPage answer: newest day first, each with count 3, money "day.50" and reward 1.5. */
    protected static String days(String... completeTimes) {
        StringBuilder list = new StringBuilder();
        for (String day : completeTimes) {
            if (list.length() > 0) list.append(',');
            list.append(String.format(Locale.US, "{\"completeTime\":\"%s\",\"dayTotalCount\":3,"
                    + "\"dayTotalMoney\":\"%s.50\",\"firstOrderReward\":1.5}", day, day.substring(8)));
        }
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"everyDayTotalResponse\":[" + list + "]}}";
    }

    protected static String ok(String data) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":" + data + "}";
    }

    /** Taps the finance tab and returns its page, after its first list has arrived. */
    protected TodayFinancialFragment openFinanceTab(Activity main) {
        main.findViewById(R.id.title_item_02).performClick();
        TodayFinancialFragment tab = null;
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof TodayFinancialFragment) tab = (TodayFinancialFragment) f;
        TodayFinancialFragment page = tab;
        waitFor(() -> page.adapter.getCount() > 0);
        return page;
    }

    /**
     * Follows the screen of the given type that the activity started last. The main screen's other
     * tabs also start error dialogs for the requests the stand-in has no data for.
     */
    protected Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = startedIntent(from, type);
        // The intent reaches the new screen through the system, as a parcel.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return start(received);
    }

    /** Lets the screen draw its next frames, laying out what changed. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Texts of the group's rows (its direct children), one line per row, fields joined by '|'. */
    protected static String rows(ViewGroup list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            out.append(row).append('\n');
        }
        return out.toString();
    }

    /** The texts shown in the view, joined by '|'. */
    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(out.length() > 0 ? "|" : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the row of the group whose texts contain the text. */
    protected static void tapRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            if (row.toString().contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + rows(list));
    }

    /**
     * Pulls the list down from its top. The refresh starts when the spinner has slid to its place:
     * Robolectric runs the slide, and the end of it is told to the spinner as a draw pass would.
     */
    protected void pullToRefresh(ViewGroup layout) {
        drag(layout, 50, 450);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View spinner = layout.getChildAt(i);
            if (spinner.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    Method end = spinner.getClass().getMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(spinner);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the list's scroll position may not be laid out yet when the finger
        // comes down; the layout then does on release what a finished pull does.
        if (layout instanceof android.support.v4.widget.SwipeRefreshLayout
                && !((android.support.v4.widget.SwipeRefreshLayout) layout).isRefreshing()) {
            try {
                java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((android.support.v4.widget.SwipeRefreshLayout) layout).setRefreshing(true);
                ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger put down on the view at fromY, moved to toY in steps and lifted. */
    protected void drag(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
