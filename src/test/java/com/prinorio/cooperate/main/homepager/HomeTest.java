/*
 * Drives the home tab from a fresh app start and login, covering the dashboard, the open/closed
 * switch, the tiles and both notice lists. Most tests set a server reply first, then wait for the
 * home fragment's shop name to appear before reading its views. The switch is worked with raw
 * touch events and checked against the title and the changeStoreOpenClose requests. Tile taps are
 * checked by pager page, by posted order-status events, or by the next screen started. Pop-ups
 * arrive as DialogActivity intents carrying a "msg" extra, and the helpers drain the activity's
 * queue of started intents, so each call reads only what came after the previous drain.
 */
package com.prinorio.cooperate.main.homepager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.cache.StoreNoticeCache;
import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.main.NoticeActivity;
import com.prinorio.cooperate.main.activity.Cashier.CashierAct;
import com.prinorio.cooperate.main.activity.express.ExpressAct;
import com.prinorio.cooperate.main.activity.keyPurchase.KeyPurchaseAct;
import com.prinorio.cooperate.main.activity.keyPurchase.StockOrderCheckAct;
import com.prinorio.cooperate.main.activity.marketmanager.MarketManagerAct;
import com.prinorio.cooperate.main.activity.shopset.ShopSetAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.PromotionAct;
import com.prinorio.cooperate.main.homepager.view.MySwitchButton;
import com.prinorio.cooperate.main.purchase.supplier.StoreActivity;
import com.prinorio.library.app.DialogActivity;
import com.prinorio.library.views.BadgeView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's jobs, each from the app's start. */
public class HomeTest extends AppTest {

    /**
     * The title texts the home tab shows while the shop takes orders and while it rests.
     */
    static final String OPEN = "正在接单中", RESTING = "店铺休息中";

    /** A getHomePageInfo answer for the shop "幸福路便利店": 5 orders today, 2 pending, 256.80 taken. */
    static String info(String times, int smiSwitch, int status, String nowTime, int notReceived) {
        // The shop name and the three counts are fixed; only the business times, the smiSwitch and
        // status flags, the server time and the unreceived-order count vary by test.
        return String.format(Locale.US, "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"shopName\":\"幸福路便利店\","
                + "\"times\":\"%s\",\"smiSwitch\":%d,\"status\":%d,\"todayOrderCount\":5,\"pendingOrderCount\":2,"
                + "\"todayTotalMoney\":\"256.80\",\"notReceiveOrderCount\":%d,\"nowTime\":\"%s\"}}",
                times, smiSwitch, status, notReceived, nowTime);
    }

    /** Records the order-status switches the home tiles post. */
    public static class OrderStatuses {
        /**
         * Event values are kept in arrival order, so a test can check both which switches were
         * posted and their order.
         */
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onChangeOrderStatus(ChangeOrderStatus status) {
            seen.add(status.getStatus());
        }
    }

    private final OrderStatuses statuses = new OrderStatuses();

    @After
    public void stopListening() {
        // Only one test registers the listener, so this guard keeps the other tests from
        // unregistering a subscriber that was never registered.
        if (BaseApplication.getDefault().isRegistered(statuses)) BaseApplication.getDefault().unregister(statuses);
    }

    @Test
    public void dashboardShowsShopDayAndTitleFromServerClock() {
        // The server says open, but its clock is past the day's last window.
        server.answer("GET v/store/getHomePageInfo", info("6:00-9:30,17:00-23:30", 1, 1, "2026-12-17 23:45:00", 4));
        Activity main = loginFromStart();
        HomepagerFragment home = homeLoaded(main);

        assertEquals("幸福路便利店", text(home, R.id.shop_name));
        assertEquals("6:00-9:30,17:00-23:30", text(home, R.id.times));
        // At first the title follows the server's open status, even though the server time is past
        // the windows.
        assertEquals(OPEN, text(home, R.id.title_text));
        assertEquals(Arrays.asList("5|今日完成订单", "2|待配送订单", "256.80|今日成交额"), tiles(home).subList(0, 3));
        // The unreceived count of 4 shows on the badge held by the tile adapter's orderMark.
        BadgeView unreceived = home.adapter.orderMark;
        assertEquals("4", unreceived.getText().toString());
        assertTrue(unreceived.isShown());
        StubServer.Recorded sent = server.last("v/store/getHomePageInfo");
        // The dashboard is asked with smiid 501 as an argument, while guid and token travel as
        // headers.
        assertEquals("501", sent.arg("smiid"));
        assertEquals("1001", sent.headers.get("guid"));
        assertEquals("tok-1001-demo", sent.headers.get("token"));

        // Advancing the main looper by 61 seconds lets the title be evaluated again against the
        // server time of 23:45, which is past the last window ending at 23:30, so it turns to
        // resting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(RESTING, text(home, R.id.title_text));
    }

    @Test
    public void switchClosesAndOpensTheShop() {
        server.answer("GET v/store/getHomePageInfo", info("6:00-22:00", 1, 1, "2026-12-17 10:00:00", 0));
        HomepagerFragment home = homeLoaded(loginFromStart());
        MySwitchButton onOff = home.getView().findViewById(R.id.state_switch);
        // Status 1 in the reply leaves the switch on.
        assertTrue(onOff.isChecked());

        slide(onOff, false);
        waitFor(() -> RESTING.equals(text(home, R.id.title_text)));
        StubServer.Recorded sent = server.last("v/store/changeStoreOpenClose");
        // Each change is a PUT request that carries smiid and the token header.
        assertEquals("PUT", sent.method);
        assertEquals("501", sent.arg("smiid"));
        assertEquals("tok-1001-demo", sent.headers.get("token"));

        slide(onOff, true);
        waitFor(() -> OPEN.equals(text(home, R.id.title_text)));
        // Each slide sends one request, two in all, and the title follows each successful reply.
        assertEquals(2, calls("v/store/changeStoreOpenClose"));
    }

    @Test
    public void refusedOpeningTurnsSwitchOff() {
        server.answer("GET v/store/getHomePageInfo", info("6:00-22:00", 0, 0, "2026-12-17 10:00:00", 0));
        Activity main = loginFromStart();
        HomepagerFragment home = homeLoaded(main);
        MySwitchButton onOff = home.getView().findViewById(R.id.state_switch);
        // Drains the pop-ups raised while loading, so the waits below see only new ones.
        popups(main);

        // Another refusal shows its message and leaves the switch where the user put it.
        server.answer("PUT v/store/changeStoreOpenClose", "{\"resultCode\":810001,\"resultMessage\":\"网络繁忙\"}");
        slide(onOff, true);
        List<String> shown = new ArrayList<>();
        // popups() empties the queue on each call, so messages are gathered across polls instead
        // of read from a single one.
        waitFor(() -> {
            shown.addAll(popups(main));
            return shown.contains("网络繁忙");
        });
        // With resultCode 810001 the message is shown, but the switch stays on.
        assertTrue(onOff.isChecked());

        server.answer("PUT v/store/changeStoreOpenClose", "{\"resultCode\":200,\"resultMessage\":\"success\"}");
        slide(onOff, false);
        waitFor(() -> calls("v/store/changeStoreOpenClose") == 2);

        // With resultCode 810039, unlike 810001, the switch goes back off after its message is
        // shown.
        server.answer("PUT v/store/changeStoreOpenClose", "{\"resultCode\":810039,\"resultMessage\":\"未到营业时间\"}");
        slide(onOff, true);
        waitFor(() -> {
            shown.addAll(popups(main));
            return shown.contains("未到营业时间");
        });
        assertFalse(onOff.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After the refused opening and a minute of looper time, the title reads resting.
        assertEquals(RESTING, text(home, R.id.title_text));
    }

    @Test
    public void tilesSwitchTabsAndOpenScreens() {
        Activity main = loginFromStart();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The listener is registered after login, so only the tile taps below are recorded.
        BaseApplication.getDefault().register(statuses);

        tapTile(main, "今日完成订单");
        assertEquals(1, pager.getCurrentItem());
        tapTile(main, "待配送订单");
        assertEquals(1, pager.getCurrentItem());
        // Both order tiles go to page 1 and post status 12 and then 6, in tap order.
        assertEquals(Arrays.asList(12, 6), statuses.seen);
        tapTile(main, "今日成交额");
        assertEquals(2, pager.getCurrentItem());

        // Labels and screens pair by index, and each tap must start that screen class.
        String[] labels = {"商品盘点", "促销优惠", "店铺设置", "系统公告", "快递驿站", "收银台", "一键采购", "采购单核对",
                "供应商采购"};
        Class<?>[] screens = {MarketManagerAct.class, PromotionAct.class, ShopSetAct.class, NoticeActivity.class,
                ExpressAct.class, CashierAct.class, KeyPurchaseAct.class, StockOrderCheckAct.class, StoreActivity.class};
        for (int i = 0; i < labels.length; i++) {
            // Drains the intents left by the previous tap, so started() reports only this tap's
            // screen.
            popups(main);
            tapTile(main, labels[i]);
            assertEquals(labels[i], screens[i].getName(), started(main));
        }
    }

    @Test
    public void shopNoticesListUnreadMarkAndDetail() {
        // Notices 2 and 3 are unread; 3 is no longer on the server.
        StoreNoticeCache.getInstance().addToList(2);
        StoreNoticeCache.getInstance().addToList(3);
        server.answer("GET v/store/getMerchantNotice", "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":["
                + "{\"pmsgId\":1,\"pmsgTitle\":\"元旦放假安排\",\"pushDate\":\"2026-12-10\",\"content\":\"1月1日休息一天\"},"
                + "{\"pmsgId\":2,\"pmsgTitle\":\"配送费调整\",\"pushDate\":\"2026-12-15\",\"content\":\"起送价改为20元\"}]}");
        Activity main = loginFromStart();
        HomepagerFragment home = homeLoaded(main);
        View button = home.getView().findViewById(R.id.execute);
        // The unread badge is a BadgeView beside the notice button, not inside it.
        BadgeView badge = badgeOn(button);
        assertEquals("2", badge.getText().toString());
        assertTrue(badge.isShown());

        button.performClick();
        Activity list = next(main);
        assertEquals(StoreNoticeAct.class, list.getClass());
        ListView rows = list.findViewById(R.id.list_view);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("tok-1001-demo", server.last("v/store/getMerchantNotice").headers.get("token"));
        // Rows show title, date and content in server order.
        assertTrue(visibleText(list).contains("元旦放假安排\n2026-12-10\n1月1日休息一天\n配送费调整\n2026-12-15\n起送价改为20元"));
        assertFalse(rows.getChildAt(0).findViewById(R.id.state).isSelected());
        // A selected state marks an unread row: notice 2 is unread and notice 1 is not.
        assertTrue(rows.getChildAt(1).findViewById(R.id.state).isSelected());
        // Loading the list drops id 3, which the server no longer returns, so the count falls from
        // 2 to 1.
        assertEquals("1", badge.getText().toString());

        rows.getChildAt(1).performClick();
        // Opening a row marks it read at once and empties the cache, before the detail screen is
        // checked.
        assertFalse(rows.getChildAt(1).findViewById(R.id.state).isSelected());
        assertEquals(0, StoreNoticeCache.getInstance().count());
        Activity detail = next(list);
        assertEquals(StoreNoticeInfoAct.class, detail.getClass());
        assertEquals("配送费调整", ((TextView) detail.findViewById(R.id.name_0)).getText().toString());
        assertEquals("2026-12-15", ((TextView) detail.findViewById(R.id.time_0)).getText().toString());
        assertEquals("起送价改为20元", ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void systemNoticesFromTheirTile() {
        server.answer("POST v/getNotice.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"notices\":["
                + "{\"createTime\":1765933200,\"content\":\"系统将于今晚升级\"}]}");
        Activity main = loginFromStart();
        tapTile(main, "系统公告");
        Activity notices = next(main);
        assertEquals(NoticeActivity.class, notices.getClass());
        ListView rows = notices.findViewById(R.id.listview);
        waitFor(() -> rows.getChildCount() == 1);

        StubServer.Recorded sent = server.last("v/getNotice.do");
        assertEquals("1001", sent.arg("guid"));
        assertEquals("tok-1001-demo", sent.arg("token"));
        // The reply gives createTime in seconds; multiplied by 1000 and formatted in the default
        // locale and time zone, it gives the line the list must show.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1765933200000L));
        assertTrue(visibleText(notices).contains(when + "\n系统将于今晚升级\n"));
    }

    @Test
    public void requestErrorShowsPopup() {
        server.answer("GET v/store/getHomePageInfo", "{\"resultCode\":810020,\"resultMessage\":\"店铺已被冻结\"}");
        Activity main = loginFromStart();
        Intent[] popup = new Intent[1];
        waitFor(() -> {
            // Other screens may be started before the error pop-up, so the queue is drained until
            // an intent carries this message.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                if ("店铺已被冻结".equals(i.getStringExtra("msg"))) popup[0] = i;
            return popup[0] != null;
        });
        // The pop-up intent is started by hand so the dialog's text can be read.
        Activity dialog = start(popup[0]);
        assertEquals(DialogActivity.class, dialog.getClass());
        assertEquals("店铺已被冻结", ((TextView) dialog.findViewById(R.id.remind)).getText().toString());
    }

    /** Taps the home tab, then the home tile with this label, as the grid binds it. */
    static void tapTile(Activity main, String label) {
        // The home tab is tapped first, so the grid belongs to the shown home fragment.
        main.findViewById(R.id.title_item_00).performClick();
        GridView grid = home(main).getView().findViewById(R.id.gridview);
        ListAdapter tiles = grid.getAdapter();
        for (int i = 0; i < tiles.getCount(); i++) {
            // Each tile is built fresh from the adapter rather than taken from the grid's
            // children, so tiles that are not laid out can still be tapped.
            View tile = tiles.getView(i, null, grid);
            if (label.equals(((TextView) tile.findViewById(R.id.label)).getText().toString())) {
                tile.performClick();
                // Running the main looper lets work posted by the click, such as a page change or
                // a started screen, finish before the caller checks it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing label fails the test instead of tapping nothing.
        throw new AssertionError("no tile " + label);
    }

    static HomepagerFragment home(Activity main) {
        // Returns the first HomepagerFragment among the support fragments, which needs the
        // activity to be a FragmentActivity.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof HomepagerFragment) return (HomepagerFragment) f;
        throw new AssertionError("no home tab");
    }

    /** The home tab once its dashboard has arrived. */
    private HomepagerFragment homeLoaded(Activity main) {
        HomepagerFragment home = home(main);
        // An empty shop name means the dashboard reply has not been bound yet.
        waitFor(() -> text(home, R.id.shop_name).length() > 0);
        return home;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The drawn tiles as "count|label" ("|label" where no count shows). */
    private static List<String> tiles(HomepagerFragment home) {
        GridView grid = home.getView().findViewById(R.id.gridview);
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so tiles off screen are missing from the list.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView data = grid.getChildAt(i).findViewById(R.id.data);
            TextView label = grid.getChildAt(i).findViewById(R.id.label);
            // For example, a tile showing 5 above its label gives "5|今日完成订单", while a hidden count
            // leaves only "|" and the label.
            out.add((data.isShown() ? data.getText() : "") + "|" + label.getText());
        }
        return out;
    }

    private static BadgeView badgeOn(View target) {
        // The badge is a sibling of the target in the same parent, matched by its target
        // reference; the first match wins.
        ViewGroup holder = (ViewGroup) target.getParent();
        for (int i = 0; i < holder.getChildCount(); i++)
            if (holder.getChildAt(i) instanceof BadgeView && ((BadgeView) holder.getChildAt(i)).getTarget() == target)
                return (BadgeView) holder.getChildAt(i);
        throw new AssertionError("no badge");
    }

    /** A finger put down on the switch and lifted at its left (on) or right (off) end. */
    private static void slide(MySwitchButton onOff, boolean on) {
        float x = on ? 0f : 10000f;
        // Both events share the down time t and the same x, so the finger does not move and only
        // the lift point decides the side.
        long t = SystemClock.uptimeMillis();
        onOff.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0));
        onOff.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 5f, 0));
    }

    private int calls(String path) {
        int n = 0;
        // Counts the recorded requests to one path across the whole test.
        for (StubServer.Recorded r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /** The screen (not a pop-up) started last, by class name; null for none. */
    private static String started(Activity from) {
        String last = null;
        // Drains every started intent, skips pop-ups, and keeps the class name of the last screen.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (!DialogActivity.class.getName().equals(i.getComponent().getClassName())) last = i.getComponent().getClassName();
        return last;
    }

    /** The messages of the pop-ups opened since the last call. */
    private static List<String> popups(Activity from) {
        List<String> out = new ArrayList<>();
        // Drains every started intent and drops the ones that are not pop-ups, so calling this
        // also clears pending screens.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (DialogActivity.class.getName().equals(i.getComponent().getClassName())) out.add(i.getStringExtra("msg"));
        return out;
    }
}
