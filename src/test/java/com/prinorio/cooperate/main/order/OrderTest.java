/*
 * Exercises the orders tab end to end: each test scripts answers on the recording server, logs in,
 * opens the tab, and checks rows, detail screens, dialogs, chat and paging against what was
 * rendered and what was sent. Order-list requests are counted by a RequestQueue event listener
 * added before each test and removed after it, so ordersSettled can tell when no list answer is
 * still in flight. Helpers find fragments recursively through child fragment managers, find views
 * by type and text, and run the main looper by hand. The IM manager is logged out before each test
 * because its conversations outlive a single test.
 */
package com.prinorio.cooperate.main.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.freshorder.FreshDeliveryDay;
import com.prinorio.cooperate.entry.freshorder.HistroyOrderResult;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.epush.vendor.PushService;
import com.prinorio.tencentim.ui.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab's jobs, each from the app's start. */
public class OrderTest extends AppTest {

    /**
     * The three %d slots are sgoid, status and payType, in that order. order(id) fills them with
     * id, 6 and 1, and ordersByStatusTab's second answer uses 9001, 12 and 3.
     */
    static final String ORDER = "{\"sgoid\":%d,\"totalPrice\":42.5,\"totalCount\":3,\"guid\":2001,\"status\":%d,\"payType\":%d,"
            + "\"sgoRemark\":\"少放辣\",\"linkname\":\"李四\",\"linknamePhone\":\"13900000001\",\"receiveAddress\":\"幸福小区3栋\","
            + "\"createTime\":\"2026-12-17 08:30\",\"hxUserName\":\"u2001\",\"nickName\":\"小李\","
            + "\"goodsOrderDetailsResponses\":[{\"sgiName\":\"苹果\",\"buyCount\":2,\"type\":1,\"isSpecial\":1,\"smgPrice\":5.0,\"smgSpecials\":3.5}]}";

    /**
     * Joins any number of orders into the list envelope; with no arguments goodsOrderResponses is
     * an empty array, which the paging test answers as the page after the last.
     */
    static String page(String... orders) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"goodsOrderResponses\":[" + String.join(",", orders) + "]}}";
    }

    /**
     * Status 6 is what the tab's first request sends (ordersByStatusTab checks it), so a single
     * answer built from this fills the opening list.
     */
    static String order(long sgoid) {
        return String.format(ORDER, sgoid, 6, 1);
    }

    @Before
    public void noConversations() {
        // The IM stand-in lives as long as the JVM: each test starts with no conversations.
        TIMManager.getInstance().logout(null);
    }

    /** Order-list requests queued and finished (a late answer would replace the rows). */
    private final AtomicInteger queued = new AtomicInteger(), finished = new AtomicInteger();
    /**
     * Filters by URL so only order-list requests move the counters; detail, chat-info and
     * store-order requests pass untouched.
     */
    private final RequestQueue.RequestEventListener onEvent = (request, event) -> {
        if (!request.getUrl().contains("queryOrderListPage")) return;
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.incrementAndGet();
        if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.incrementAndGet();
    };

    @Before
    public void countRequests() {
        // Added before the test logs in, so every list request the test causes is counted from the
        // first one on.
        AsyncHttp.getInstance().getRequestQueue().addRequestEventListener(onEvent);
    }

    @After
    public void stopCounting() {
        // Without removal this test's listener would stay on the queue returned by getInstance and
        // keep counting in later tests if that queue is reused.
        AsyncHttp.getInstance().getRequestQueue().removeRequestEventListener(onEvent);
    }

    boolean ordersSettled() {
        // True when each queued list request has finished. Before any is queued both counters are
        // zero, so it is also true then, which is why openOrders pairs it with a row check.
        return finished.get() >= queued.get();
    }

    /** Logs in and taps the orders tab; returns the main screen once the first page shows. */
    Activity openOrders() {
        Activity main = loginFromStart();
        main.findViewById(R.id.title_item_01).performClick();
        // The adapter can hold rows before the ListView has laid out any children, so both counts
        // are checked; ordersSettled keeps a still-pending answer from replacing the rows after
        // the return.
        waitFor(() -> rows(main).getCount() > 0 && rows(main).getChildCount() > 0 && ordersSettled());
        return main;
    }

    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // The cast requires a FragmentActivity; a missing fragment gives null and the callers'
        // getView then throws.
        return find(((FragmentActivity) a).getSupportFragmentManager(), type);
    }

    /**
     * Depth-first: each fragment is tested before its children, so the first match in list order
     * wins.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static ListView rows(Activity main) {
        return fragment(main, AppOrderFragment.class).getView().findViewById(R.id.store_listview);
    }

    static View row(Activity main, int position) {
        ListView list = rows(main);
        // getChildAt takes an index among laid-out children, so the adapter position is shifted by
        // the first visible position; a row scrolled off screen yields null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static ViewPager pager(Activity main) {
        return fragment(main, OrderFragment.class).getView().findViewById(R.id.viewpager);
    }

    static <T extends View> T findView(View root, Class<T> type, String text) {
        // With null text the first view of the type matches; otherwise it must also be a TextView,
        // Buttons included, whose text equals the given text exactly. Children are searched
        // depth-first in order.
        if (type.isInstance(root) && (text == null || (root instanceof TextView && ((TextView) root).getText().toString().equals(text))))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    /** Pulls up at the end of a list, as a user asks for more: a finger moves in several steps. */
    static void pullUp(View layout) {
        // All events share down time t. Ten moves rise 30 pixels every 10 ms, from y 400 to y 100
        // at t+100, and the up comes at t+150 at y 100, a 300-pixel upward drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 400 - 30 * i, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so UI updates posted after IM deliveries or
        // tab changes have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ordersByStatusTab() {
        // Answers are cases matched on request arguments: a status 6 request gets order 9002, a
        // status 12 request gets order 9001 with status 12 and payType 3.
        server.answer("GET v/order/queryOrderListPage", "[{\"when\":{\"status\":\"6\"},\"answer\":" + page(order(9002)) + "},"
                + "{\"when\":{\"status\":\"12\"},\"answer\":" + page(String.format(ORDER, 9001, 12, 3)) + "}]");
        Activity main = openOrders();

        View row = row(main, 0);
        assertEquals("2026-12-17 08:30", text(row, R.id.order_time));
        assertEquals("李四", text(row, R.id.contacts));
        assertEquals("13900000001", text(row, R.id.phone));
        assertEquals("幸福小区3栋", text(row, R.id.address));
        assertEquals("共3件商品，收入", text(row, R.id.order_goods_amount));
        assertEquals("42.5", text(row, R.id.order_total_pay));
        assertEquals("少放辣", text(row, R.id.sgo_remark));
        assertEquals("货到付款,已接单", text(row, R.id.tv_order_state));
        assertEquals("打印订单", text(row, R.id.tv_order_state2));
        ListView goods = row.findViewById(R.id.goodsListView);
        assertEquals("苹果", text(goods.getChildAt(0), R.id.name));
        assertEquals("x2", text(goods.getChildAt(0), R.id.number));
        StubServer.Recorded sent = server.last("v/order/queryOrderListPage");
        assertEquals("6", sent.arg("status"));
        assertEquals("501", sent.arg("smiid"));

        // The finished tab sends a new list request. Request, row count and row text are waited
        // for together because the old row stays on screen until the answer arrives.
        fragment(main, AppOrderFragment.class).getView().findViewById(R.id.tv_finished).performClick();
        waitFor(() -> "12".equals(server.last("v/order/queryOrderListPage").arg("status")) && rows(main).getCount() == 1
                && "在线支付,已送达".equals(text(row(main, 0), R.id.tv_order_state)));
        assertEquals("已完成", text(row(main, 0), R.id.tv_order_state2));
    }

    /**
     * The discount shown on the details screen is allPrice minus totalPrice, 50 − 40 = 10, not the
     * red packet plus the full reduction, 2 + 5. linknamePhone is a number here, a string in the
     * list template.
     */
    static final String DETAILS = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"sgoid\":9002,\"foId\":7700123,\"guid\":2001,"
            + "\"payType\":1,\"linkName\":\"李四\",\"linknamePhone\":13900000001,\"receiveAddress\":\"幸福小区3栋\","
            + "\"smiShippingTime\":\"30分钟内送达\",\"urpPrice\":2,\"fullAmount\":30,\"reduceAmount\":5,\"allPrice\":50,\"totalPrice\":40,"
            + "\"createTime\":\"2026-12-17 08:30\",\"sgoRemark\":\"少放辣\",\"sgoStatus\":6,\"goodsOrderDetailsResponses\":["
            + "{\"sgiName\":\"苹果\",\"buyCount\":2,\"smgPrice\":5,\"type\":1,\"smgSpecials\":3.5},"
            + "{\"sgiName\":\"牛奶\",\"buyCount\":3,\"smgPrice\":4,\"type\":3}]}}";

    @Test
    public void orderDetailsFromRow() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        server.answer("GET v/order/getOrderDetailInfo", DETAILS);
        Activity main = openOrders();

        row(main, 0).performClick();
        Activity details = next(main);
        View d = details.getWindow().getDecorView();
        // The details screen fills in after its own request, so text in the order number marks the
        // answer as applied.
        waitFor(() -> text(d, R.id.order_number).length() > 0);

        // The expected block is matched as one run of texts joined by newlines, so its order on
        // screen matters as well as its values.
        assertTrue(visibleText(details).contains("红包\n￥2.00\n满30.0减5.0\n￥5.00\n总计￥50.00 - 优惠￥10.00\n实付\n￥40.00"));
        assertEquals("7700123", text(d, R.id.order_number));
        assertEquals("李四", text(d, R.id.link_name));
        assertEquals("13900000001", text(d, R.id.link_phone));
        assertEquals("幸福小区3栋", text(d, R.id.delivery_address));
        assertEquals("货到付款", text(d, R.id.pay_mode));
        assertEquals("30分钟内送达", text(d, R.id.arrival_time));
        assertEquals("2026-12-17 08:30", text(d, R.id.create_time));
        assertEquals("少放辣", text(d, R.id.remark));
        ListView goods = d.findViewById(R.id.goods_list_view);
        assertEquals(2, goods.getCount());
        View apple = goods.getChildAt(0);
        assertEquals("苹果", text(apple, R.id.name));
        assertEquals("x2", text(apple, R.id.number));
        assertEquals("特价", text(apple, R.id.special_hint));
        // The apple's reduction is (smgPrice − smgSpecials) × buyCount = (5 − 3.5) × 2 = 3, shown
        // without decimals.
        assertEquals("-￥3", text(apple, R.id.reduce_price));
        // The milk row has type 3 and no smgSpecials, and gets a different hint from the apple's
        // type 1.
        assertEquals("第2件半价", text(goods.getChildAt(1), R.id.special_hint));
        StubServer.Recorded sent = server.last("v/order/getOrderDetailInfo");
        assertEquals("9002", sent.arg("sgoid"));
        assertEquals("501", sent.arg("smiid"));
    }

    @Test
    public void callCustomerFromRow() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        Activity main = openOrders();

        row(main, 0).findViewById(R.id.phone).performClick();
        // The phone tap opens a confirmation dialog first; nothing is started until its confirm
        // button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("联系客户\n13900000001", text(dialog.getWindow().getDecorView(), R.id.lib_dialog_message));
        dialog.findViewById(R.id.lib_dialog_confirm).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void chatWithCustomerFromRow() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        Activity main = openOrders();
        // The sender matches the row's hxUserName, so after idle runs the posted update the row's
        // badge shows 1.
        TIMManager.getInstance().deliverMessage("u2001", "什么时候送到？");
        idle();
        assertEquals("1", text(row(main, 0), R.id.unread_msg_number));

        // The contact name, not the whole row, opens the chat with the row's hxUserName.
        row(main, 0).findViewById(R.id.contacts).performClick();
        Activity chat = next(main);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(visibleText(chat), visibleText(chat).contains("u2001\n什么时候送到？"));
        View root = chat.getWindow().getDecorView();
        // The first EditText in the chat screen takes the reply; the send button is found by its
        // label.
        findView(root, EditText.class, null).setText("马上到");
        findView(root, Button.class, "发送").performClick();
        idle();

        assertTrue(visibleText(chat), visibleText(chat).contains("什么时候送到？\n马上到"));
        // Index 0 is the delivered customer message and index 1 the reply, which is stored as sent
        // by the merchant.
        List<TIMMessage> messages = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u2001").getLocalMessages();
        assertEquals("马上到", messages.get(1).getText());
        assertTrue(messages.get(1).isSelf());
        assertEquals("m1001", TIMManager.getInstance().getLoginUser());
        // Reading the conversation clears the row's count.
        assertEquals("0", text(row(main, 0), R.id.unread_msg_number));
    }

    @Test
    public void messageCentreFromTab() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        Activity main = openOrders();
        TIMManager.getInstance().deliverMessage("u2001", "在吗");
        TIMManager.getInstance().deliverMessage("u2002", "你好");
        idle();
        View tab = fragment(main, OrderFragment.class).getView();
        // The tab badge sums unread over both senders, 1 + 1 = 2, though only u2001 has an order
        // row.
        assertEquals("2", text(tab, R.id.unread_msg_number));

        tab.findViewById(R.id.message).performClick();
        Activity centre = next(main);
        String shown = visibleText(centre);
        // Each conversation is listed with its own unread count, in the order checked here.
        assertTrue(shown, shown.contains("消息\nu2001 (1条未读)\nu2002 (1条未读)"));
    }

    @Test
    public void storeOrdersOnSecondPage() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        // Store-order rows carry payType as display text and totalCount as a string; the list is
        // asked for by POST with a page number.
        server.answer("POST v/getScanOrderInfoList.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"pageNum\":1,"
                + "\"scanOrderInfoResponses\":[{\"payType\":\"微信支付\",\"updateTime\":\"2026-12-17 09:10\",\"totalPrice\":12.5,\"totalCount\":\"2\","
                + "\"goodsOrderDetailsResponses\":[{\"sgiName\":\"面包\",\"buyCount\":2,\"smgPrice\":6.25}]}]}");
        Activity main = openOrders();

        // Pager index 1 holds the store orders.
        pager(main).setCurrentItem(1);
        StoreOrderFragment store = fragment(main, StoreOrderFragment.class);
        ListView list = store.getView().findViewById(R.id.store_listview);
        waitFor(() -> list.getCount() == 1 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("2026-12-17 09:10", text(row, R.id.order_time));
        assertEquals("微信支付", text(row, R.id.tv_order_state));
        assertEquals("共2件商品，收入", text(row, R.id.order_goods_amount));
        assertEquals("12.5", text(row, R.id.order_total_pay));
        ListView goods = row.findViewById(R.id.order_goods);
        assertEquals("面包", text(goods.getChildAt(0), R.id.name));
        assertEquals("x2", text(goods.getChildAt(0), R.id.number));
        StubServer.Recorded sent = server.last("v/getScanOrderInfoList.do");
        // The first store page is asked for as pageNum 1 with 10 per page.
        assertEquals("1", sent.arg("pageNum"));
        assertEquals("10", sent.arg("pageSize"));
    }

    /**
     * One delivery day with one live fresh order (cancel 0, receiveType 2) carrying an admin
     * remark.
     */
    static final String WAIT = "{\"resultCode\":200,\"resultMessage\":\"success\",\"waitOrders\":[{\"createTime\":\"12-18\",\"freshOrders\":["
            + "{\"foid\":3301,\"linkman\":\"赵六\",\"phone\":\"13700000003\",\"receiveAddress\":\"幸福小区5栋\",\"receiveType\":2,"
            + "\"content\":\"12-18 上午\",\"adminRemark\":\"放门口\",\"totalPrice\":18.8,\"cancel\":0}]}]}";

    @Test
    public void waitDeliveryConfirmAndRemark() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        server.answer("POST v/getScanOrderInfoList.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"pageNum\":1}");
        server.answer("POST v/getWaitOrder.do", WAIT);
        Activity main = openOrders();

        pager(main).setCurrentItem(2);
        // idle lets the pager attach the page's fragment before it is looked up.
        idle();
        WaitDeliveryFragment wait = fragment(main, WaitDeliveryFragment.class);
        // The wait is on the rendered name because the list answer arrives after the fragment's
        // view exists.
        waitFor(() -> wait.getView() != null && findView(wait.getView(), TextView.class, "赵六") != null);
        View list = wait.getView().findViewById(R.id.listview);
        assertTrue(visibleText(main).contains("配送日期：12-18\n赵六\n18.8\n幸福小区5栋\n配送日期：12-18 上午\n放门口\n确认配送"));
        // Confirming takes two taps, the row's button and then the dialog's; the wait needs both
        // the recorded request and the closed dialog.
        list.findViewById(R.id.affirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_order).performClick();
        waitFor(() -> server.last("v/confirmOrder.do") != null && !confirm.isShowing());
        assertEquals("3301", server.last("v/confirmOrder.do").arg("foid"));

        list.findViewById(R.id.remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.remark_text)).setText("下午再送");
        // The text typed in the dialog is sent as adminRemark together with the row's foid.
        remark.findViewById(R.id.remark_finish).performClick();
        waitFor(() -> server.last("v/addAdminRemark.do") != null && !remark.isShowing());
        assertEquals("3301", server.last("v/addAdminRemark.do").arg("foid"));
        assertEquals("下午再送", server.last("v/addAdminRemark.do").arg("adminRemark"));
    }

    @Test
    public void historyOrderToOrderInfo() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        server.answer("POST v/getScanOrderInfoList.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"pageNum\":1}");
        server.answer("POST v/getWaitOrder.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"waitOrders\":[]}");
        // Unlike the wait list, the history answer is a single day: startTime, createTime and
        // freshOrders sit at the top level.
        server.answer("POST v/getHistoryOrder.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"startTime\":1765900800,"
                + "\"createTime\":\"12-16\",\"freshOrders\":[{\"foid\":3200,\"linkman\":\"钱七\",\"phone\":\"13700000004\","
                + "\"receiveAddress\":\"幸福小区6栋\",\"receiveType\":1,\"content\":\"门店自提\",\"totalPrice\":9.9,\"cancel\":0}]}");
        server.answer("POST v/getOrderDetails.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"freshOrder\":{\"foid\":3200,"
                + "\"linkman\":\"钱七\",\"phone\":\"13700000004\",\"receiveAddress\":\"幸福小区6栋\",\"totalPrice\":9.9,\"allPrice\":12.0,"
                + "\"receiveType\":1,\"content\":\"门店自提\",\"payType\":1,\"orderDetails\":[{\"fiName\":\"鲜牛奶\",\"buyCount\":3}]}}");
        Activity main = openOrders();

        pager(main).setCurrentItem(2);
        idle();
        // History is at index 3; the pager moves one page at a time with idle after each step.
        pager(main).setCurrentItem(3);
        idle();
        HistoryOrderFragment history = fragment(main, HistoryOrderFragment.class);
        waitFor(() -> history.getView() != null && findView(history.getView(), TextView.class, "钱七") != null);
        assertTrue(visibleText(main).contains("配送日期：12-16\n钱七\n9.9\n幸福小区6栋\n配送方式：门店自提"));
        // The first history request starts from 0, not from any startTime in an answer.
        assertEquals("0", server.last("v/getHistoryOrder.do").arg("startTime"));
        View name = findView(history.getView(), TextView.class, "钱七");
        ((View) name.getParent().getParent()).performClick();
        Activity info = next(main);
        View v = info.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.name).length() > 0);
        assertEquals("3200", server.last("v/getOrderDetails.do").arg("foid"));
        assertEquals("钱七", text(v, R.id.name));
        assertEquals("13700000004", text(v, R.id.phone));
        assertEquals("幸福小区6栋", text(v, R.id.address));
        // receiveType 1 selects the labels expected here for mode and address kind;
        // distribution_time shows the content field.
        assertEquals("自提", text(v, R.id.distribution_mode));
        assertEquals("自提地址", text(v, R.id.distribution_type));
        assertEquals("门店自提", text(v, R.id.distribution_time));
        assertEquals("货到付款", text(v, R.id.pay_mode));
        // total_price shows allPrice, 12.0, and amount_paid shows totalPrice, 9.9.
        assertEquals("12.0", text(v, R.id.total_price));
        assertEquals("9.9", text(v, R.id.amount_paid));
        ListView items = v.findViewById(R.id.listview);
        assertEquals("鲜牛奶", text(items.getChildAt(0), R.id.name));
        assertEquals("3", text(items.getChildAt(0), R.id.number));
    }

    static long rowsRequested(StubServer server) {
        // Counts every recorded list request, where server.last sees only the newest.
        return server.requests().stream().filter(r -> r.path.equals("v/order/queryOrderListPage")).count();
    }

    /** The list's paging cursor: more rows are asked for after the last row's sgoid and appended. */
    @Test
    public void pagingCursorIsLastRowsSgoid() {
        // Cases match on pageId: cursor 9001 gets order 9000, cursor 9000 gets an empty page, and
        // the case without when answers the first request with 9002 and 9001.
        server.answer("GET v/order/queryOrderListPage", "[{\"when\":{\"pageId\":\"9001\"},\"answer\":" + page(order(9000)) + "},"
                + "{\"when\":{\"pageId\":\"9000\"},\"answer\":" + page() + "},"
                + "{\"answer\":" + page(order(9002), order(9001)) + "}]");
        Activity main = openOrders();
        waitFor(() -> rows(main).getCount() == 2);
        // The first page is asked for with no pageId at all.
        assertEquals(null, server.last("v/order/queryOrderListPage").arg("pageId"));
        View layout = fragment(main, AppOrderFragment.class).getView().findViewById(R.id.refresh_layout);

        // The count is taken after the first page so only the pulls' requests are measured.
        long asked = rowsRequested(server);
        pullUp(layout);
        pullUp(layout);
        waitFor(this::ordersSettled);
        // One pull asks once, however many moves the finger makes. A second pull before the page
        // came asks with the same cursor, and the page is appended once.
        assertEquals(asked + 2, rowsRequested(server));
        // Rows 9002 and 9001 plus 9000 from the next page make three; appending the second answer
        // too would give four.
        assertEquals(3, rows(main).getCount());
        assertEquals("9001", server.last("v/order/queryOrderListPage").arg("pageId"));
        // Position 2 is the appended row, 9000, the newest cursor.
        assertEquals(9000, ((OrderList) rows(main).getItemAtPosition(2)).sgoid);

        // An empty page keeps the rows.
        pullUp(layout);
        // The cursor is now 9000, the last row's sgoid, and that request's answer is the empty
        // page.
        waitFor(() -> "9000".equals(server.last("v/order/queryOrderListPage").arg("pageId")));
        assertEquals(3, rows(main).getCount());

        // Another tab starts again from its first page, without a cursor.
        fragment(main, AppOrderFragment.class).getView().findViewById(R.id.tv_closed).performClick();
        // tv_closed sends status 3; without a pageId it gets the two-row default answer.
        waitFor(() -> "3".equals(server.last("v/order/queryOrderListPage").arg("status")) && rows(main).getCount() == 2);
        assertEquals(null, server.last("v/order/queryOrderListPage").arg("pageId"));
    }

    /** Unread counts per customer and in all, as the IM messages come and are read. */
    @Test
    public void unreadCounts() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        Activity main = openOrders();
        View tab = fragment(main, OrderFragment.class).getView();
        assertEquals("0", text(tab, R.id.unread_msg_number));
        assertEquals("0", text(row(main, 0), R.id.unread_msg_number));

        TIMManager.getInstance().deliverMessage("u2001", "在吗");
        TIMManager.getInstance().deliverMessage("u2001", "还有苹果吗");
        TIMManager.getInstance().deliverMessage("u2002", "你好");
        idle();
        com.prinorio.cooperate.app.ChatHelper chat = com.prinorio.cooperate.app.ChatHelper.getInstance();
        // Counts are per IM sender: two for u2001, one for u2002, and 0 for an unknown sender or
        // null; the total is 2 + 1 = 3.
        assertEquals(2, chat.getUnreadMessageNum("u2001"));
        assertEquals(1, chat.getUnreadMessageNum("u2002"));
        assertEquals(0, chat.getUnreadMessageNum("u2003"));
        assertEquals(0, chat.getUnreadMessageNum(null));
        assertEquals(3, chat.getAllUnreadMessageNum());
        assertEquals("2", text(row(main, 0), R.id.unread_msg_number));
        assertEquals("3", text(tab, R.id.unread_msg_number));

        // Reading one conversation clears only its count.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u2001").setReadMessage();
        // After idle the row badge falls to 0 while the tab keeps u2002's 1.
        idle();
        assertEquals(0, chat.getUnreadMessageNum("u2001"));
        assertEquals(1, chat.getAllUnreadMessageNum());
        assertEquals("0", text(row(main, 0), R.id.unread_msg_number));
        assertEquals("1", text(tab, R.id.unread_msg_number));
    }

    /**
     * A customer the app knows only by guid is looked up (GET_CHAT_INFO) before the chat opens; an
     * IM login that fails renews the merchant's chat credentials (RESET_CHAT_INFO) and tries again.
     */
    @Test
    public void chatCredentialsAreFetchedAndRenewed() {
        // This login answer names the merchant's IM user but holds no chat password;
        // resetChatInfo's answer supplies one.
        server.answer("POST user/login", "{\"resultCode\":200,\"resultMessage\":\"success\",\"systemTime\":\"2026-12-17 09:00:00\","
                + "\"data\":{\"guid\":1001,\"token\":\"tok-1001-demo\",\"smiid\":501,\"roleId\":1,\"phone\":\"13800000000\","
                + "\"shopName\":\"示例社区店\",\"chatUserName\":\"m1001\"}}");
        server.answer("GET v/user/resetChatInfo", "{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"data\":{\"chatUserName\":\"m1001\",\"chatPassword\":\"renewed\"}}");
        server.answer("GET v/user/getChatInfo", "{\"resultCode\":200,\"resultMessage\":\"success\","
                + "\"data\":{\"guid\":2001,\"chatUserName\":\"u2001\",\"nickName\":\"小李\"}}");
        // Dropping hxUserName leaves the row with only the guid 2001, so opening a chat needs
        // getChatInfo first.
        server.answer("GET v/order/queryOrderListPage", page(order(9002).replace("\"hxUserName\":\"u2001\",", "")));
        Activity main = openOrders();
        // The IM login comes only after the renewal, so the wait is on the logged-in user.
        waitFor(() -> TIMManager.getInstance().getLoginUser() != null);
        assertEquals("1001", server.last("v/user/resetChatInfo").arg("guid"));
        assertEquals("m1001", TIMManager.getInstance().getLoginUser());

        row(main, 0).findViewById(R.id.contacts).performClick();
        // The chat starts only once getChatInfo has answered, so the wait is on the started
        // activity, not on the tap.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("2001", server.last("v/user/getChatInfo").arg("guid"));
        Activity chat = next(main);
        // The chat title shows the looked-up IM name u2001 right after the first label.
        assertTrue(visibleText(chat), visibleText(chat).startsWith("返回\nu2001\n"));
    }

    /** A pushed order notice brings the merchant to the orders still to deliver. */
    @Test
    public void newOrderPushShowsOrdersToDeliver() {
        server.answer("GET v/order/queryOrderListPage", page(order(9002)));
        Activity main = openOrders();
        fragment(main, AppOrderFragment.class).getView().findViewById(R.id.tv_finished).performClick();
        // The list is left on the finished tab, status 12, and the main screen on page 0, so the
        // push has to change both.
        main.findViewById(R.id.title_item_00).performClick();
        waitFor(this::ordersSettled);

        // The notice is an order push of type 1; handling it starts an intent that is fed back in
        // below.
        assertTrue(PushService.deliverMessage("{\"type\":1}"));
        idle();
        // The system hands the notice to the main screen on top.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(main).getNextStartedActivity());
        waitFor(this::ordersSettled);

        // Pager index 1 is the orders page. The to-deliver bar shows, the finished bar hides, and
        // a new status 6 request was sent.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        View list = fragment(main, AppOrderFragment.class).getView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.details_bar).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.finished_bar).getVisibility());
        assertEquals("6", server.last("v/order/queryOrderListPage").arg("status"));
    }

    /** In the fresh-order lists a cancelled order's name is red; a row reused for a live one is not. */
    @Test
    public void onlyCancelledFreshOrdersAreRed() {
        // One day with two orders, foid 1 cancelled and foid 2 live; the same array feeds both
        // adapters.
        String orders = "[{\"foid\":1,\"linkman\":\"甲\",\"cancel\":1},{\"foid\":2,\"linkman\":\"乙\",\"cancel\":0}]";
        Activity main = loginFromStart();
        // The adapters are built directly, outside any screen; the ExpandableListView serves only
        // as the parent for inflation.
        ExpandableListView parent = new ExpandableListView(main);
        WaitDeliveryListAdapter wait = new WaitDeliveryListAdapter(main);
        wait.setDatas(new Gson().fromJson("[{\"createTime\":\"12-18\",\"freshOrders\":" + orders + "}]",
                new TypeToken<List<FreshDeliveryDay>>() {}.getType()));
        HistoryOrderListAdapter history = new HistoryOrderListAdapter(main);
        history.setDatas(new Gson().fromJson("[{\"startTime\":1,\"createTime\":\"12-16\",\"freshOrders\":" + orders + "}]",
                new TypeToken<List<HistroyOrderResult>>() {}.getType()));
        int red = main.getResources().getColor(R.color.eror_red);
        for (BaseExpandableListAdapter adapter : new BaseExpandableListAdapter[]{wait, history}) {
            View row = adapter.getChildView(0, 0, false, null, parent);
            assertEquals(red, ((TextView) row.findViewById(R.id.name)).getCurrentTextColor());
            assertEquals(red, ((TextView) row.findViewById(R.id.delivery_hint)).getCurrentTextColor());
            // Passing the first row as convertView lets the adapter reuse it, so a red colour left
            // over from the cancelled row would show here.
            row = adapter.getChildView(0, 1, true, row, parent);
            assertEquals("乙", text(row, R.id.name));
            assertTrue(red != ((TextView) row.findViewById(R.id.name)).getCurrentTextColor());
            assertTrue(red != ((TextView) row.findViewById(R.id.delivery_hint)).getCurrentTextColor());
        }
    }
}
