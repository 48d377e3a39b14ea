package com.prinorio.cooperate.main.tab.mine;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;

import com.prinorio.library.app.AlertServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Ways into the mine tab's screens as a user takes them, shared by the mine tests. */
abstract class MineAppTest extends AppTest {

    static final String OK = "{\"resultCode\":200,\"resultMessage\":\"success\"}";
    static final String INFO = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"smiPhone\":\"13800000000\","
            + "\"totalCompleteOrderNum\":\"37\",\"aliAccount\":\"ali@example.com\",\"openId\":\"wx-openid-1\",\"roleId\":%d}}";
    static final String BALANCE = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"balance\":%s}}";

    /** The message service one test sets up (Robolectric creates none) must not reach another. */
    @Before
    @After
    public void forgetAlertService() throws Exception {
        Field instance = AlertServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in from the app's start, taps the mine tab and waits for its profile and balance. */
    Activity openMine(int roleId, String balance) {
        server.answer("GET v/order/getMyInfoBus", String.format(INFO, roleId));
        server.answer("GET v/finance/getBlance", String.format(BALANCE, balance));
        Activity main = loginFromStart();
        main.findViewById(R.id.title_item_03).performClick();
        waitFor(() -> text(main, R.id.mine_available_withdraw_value).length() > 0
                && text(main, R.id.phone_number).length() > 0);
        return main;
    }

    /** Taps a row of the mine tab and follows the screen it opens. */
    Activity tap(Activity main, int row) {
        main.findViewById(row).performClick();
        return next(main);
    }

    /** The withdraw screen once its balance has arrived. */
    WithdrawActivity openWithdraw(String balance) {
        WithdrawActivity withdraw = (WithdrawActivity) tap(openMine(1, balance), R.id.mine_available_withdraw);
        waitFor(() -> withdraw.findViewById(R.id.btn_withdraw_info).getVisibility() == View.VISIBLE);
        return withdraw;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The i-th row view of a list once it shows at least n rows. */
    View row(ListView list, int i, int n) {
        waitFor(() -> list.getChildCount() >= n);
        return list.getChildAt(i);
    }

    /** Pulls the record list up at its end, as a user asks for more. */
    static void pullUp(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_withdraw_list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View swipe = a.findViewById(R.id.swipe_refresh_layout);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
