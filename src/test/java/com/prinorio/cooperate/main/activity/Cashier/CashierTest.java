/*
 * Checks the cashier opened from the home grid. openCashier() logs in and opens the screen.
 * knowGoods() sets the goods lookup's answers, and scan() feeds codes to the camera view. cart()
 * and sum() read back the rows and the total. The no-code screen is opened through add_special,
 * searched with search(), and its lines come back through returnResult(). The server's recorded
 * requests let each test check the lookup and order arguments the app sent.
 */
package com.prinorio.cooperate.main.activity.Cashier;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prinorio.cooperate.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier reached from the home grid: scanned goods fill the cart and the sum follows. */
public class CashierTest extends CashierFlow {

    /**
     * Only the name search returns milk; its row is never given a count, so it must stay out of
     * the cart.
     */
    private static final String MILK = "{\"sgiid\":\"13\",\"sgiName\":\"牛奶\",\"smgPrice\":\"4\",\"smgDescribe\":\"250ml\",\"sgiIcon\":\"\"}";

    @Test
    public void scannedGoodsJoinTheCartAndTheSumFollowsTheCount() {
        CashierAct cashier = openCashier();
        knowGoods("6901234567892", COLA);

        scan(cashier, "6901234567892");

        StubServer.Recorded sent = server.last("v/getScanGoodsInfo.do");
        assertEquals("6901234567892", sent.arg("barCode"));
        // The zone code comes from the areaCode that CashierFlow's @Before adds to the login
        // answer.
        assertEquals("310101", sent.arg("zoneCode"));
        assertEquals("可乐 1\n", cart(cashier));
        assertEquals("3.50", sum(cashier));

        setCount(cashier, 0, "4");
        // 4 × 3.50 = 14.00.
        assertEquals("14.00", sum(cashier));
    }

    @Test
    public void goodsWithoutACodeAreFoundByTypedBarcodeAndJoinTheCart() {
        CashierAct cashier = openCashier();
        knowGoods("6900000000012", BREAD);

        cashier.findViewById(R.id.add_special).performClick();
        Activity noCode = follow(cashier, NoCodeCashierAct.class);
        search(noCode, R.id.food_code, "6900000000012");
        StubServer.Recorded sent = server.last("v/getScanGoodsInfo.do");
        assertEquals("6900000000012", sent.arg("barCode"));
        assertEquals("310101", sent.arg("zoneCode"));
        // A line found on the no-code screen starts at count 0 until one is typed.
        assertEquals("面包 0\n", cart(noCode));

        setCount(noCode, 0, "2");
        // right_btn_3 closes the no-code screen; returnResult() then hands its result to the
        // cashier.
        noCode.findViewById(R.id.right_btn_3).performClick();
        returnResult(noCode, cashier);

        assertEquals("面包 2\n", cart(cashier));
        // 2 × 6.25 = 12.50.
        assertEquals("12.50", sum(cashier));
    }

    /** A rescanned code adds one to its line; counts may be decimal; a line set to 0 is left out. */
    @Test
    public void cartSumsFollowEditedCountsAndLeaveOutEmptyLines() {
        CashierAct cashier = openCashier();
        knowGoods("6901234567892", COLA);
        knowGoods("6900000000012", BREAD);

        scan(cashier, "6901234567892");
        scan(cashier, "6901234567892");
        scan(cashier, "6900000000012");
        assertEquals("可乐 2\n面包 1\n", cart(cashier));
        // Two colas at 3.5 plus one bread at 6.25: 7 + 6.25 = 13.25.
        assertEquals("13.25", sum(cashier));

        // A tap on the first line's count puts the caret there, not in the line drawn last.
        EditText first = ((ListView) cashier.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.right);
        assertFalse(first.isFocused());
        // An ACTION_UP at (5, 5) inside the first count field is enough to move focus into it.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(first.isFocused());

        setCount(cashier, 0, "1.5");
        // 1.5 × 3.5 = 5.25, plus 6.25 for bread, gives 11.50.
        assertEquals("11.50", sum(cashier));
        // An emptied count is shown as 0 and drops out of the sum, which leaves only 5.25.
        setCount(cashier, 1, "");
        assertEquals("可乐 1.5\n面包 0\n", cart(cashier));
        assertEquals("5.25", sum(cashier));

        // xianjin makes the order. The request carries the total and one detail line; there is no
        // index 1 because the bread line at 0 is left out.
        cashier.findViewById(R.id.xianjin).performClick();
        waitFor(() -> server.last("v/generatorScanOrder.do") != null);
        StubServer.Recorded order = server.last("v/generatorScanOrder.do");
        assertEquals("5.25", order.arg("totalPrice"));
        assertEquals("11", order.arg("goodsOrderDetailsRequests[0].sgiid"));
        assertEquals("1.5", order.arg("goodsOrderDetailsRequests[0].buyTotalCount"));
        assertEquals("3.5", order.arg("goodsOrderDetailsRequests[0].smgPrice"));
        assertNull(order.arg("goodsOrderDetailsRequests[1].sgiid"));
    }

    /** A code the shop doesn't sell leaves the cart empty, and an empty cart makes no order. */
    @Test
    public void unknownCodeAddsNothingAndAnEmptyCartIsNotPaid() {
        CashierAct cashier = openCashier();

        scan(cashier, "1234");
        // The lookup found nothing, so the toast shows and no row is added.
        assertEquals("未在您的商店中找到该条形码对应的商品", toast());
        assertEquals("", cart(cashier));

        cashier.findViewById(R.id.xianjin).performClick();
        // With no rows, the tap only toasts and no order request is sent.
        assertEquals("请先选择商品", toast());
        assertNull(server.last("v/generatorScanOrder.do"));
    }

    /** Lines picked by name add to the same goods already in the cart; unpicked ones stay out. */
    @Test
    public void noCodeLinesMergeIntoTheCart() {
        CashierAct cashier = openCashier();
        knowGoods("6901234567892", COLA);
        // The name search "奶" answers with all three goods; only the counts typed below decide
        // what joins.
        knowGoods("goodsName", "奶", COLA, BREAD, MILK);
        scan(cashier, "6901234567892");
        scan(cashier, "6901234567892");

        cashier.findViewById(R.id.add_special).performClick();
        Activity noCode = follow(cashier, NoCodeCashierAct.class);
        search(noCode, R.id.food_title, "奶");
        StubServer.Recorded sent = server.last("v/getScanGoodsInfo.do");
        assertEquals("奶", sent.arg("goodsName"));
        assertNull(sent.arg("barCode"));
        View join = noCode.findViewById(R.id.right_btn_3);
        // The join button stays disabled while every found line is at 0.
        assertFalse(join.isEnabled());

        // Row 0 is cola and row 1 is bread; milk in row 2 keeps 0.
        setCount(noCode, 0, "3");
        setCount(noCode, 1, "1");
        assertTrue(join.isEnabled());
        join.performClick();
        returnResult(noCode, cashier);

        // The cola count merges into the existing line: 2 + 3 = 5. That gives 5 × 3.5 + 6.25 =
        // 23.75.
        assertEquals("可乐 5\n面包 1\n", cart(cashier));
        assertEquals("23.75", sum(cashier));
    }

    /** Back from the settings screen (request 222) with the camera now granted, scanning starts. */
    @Test
    public void cameraGrantedInSettingsStartsTheScanner() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera is denied before the screen opens, so the first scan is refused.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CashierAct cashier = openCashier();
        knowGoods("6901234567892", COLA);
        DecoratedBarcodeView camera = cashier.findViewById(R.id.capture_container);
        assertFalse(camera.scan("6901234567892"));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Only request code 222 matters here; the canceled result and null data still start
        // scanning once the permission is granted.
        cashier.onActivityResult(222, Activity.RESULT_CANCELED, null);
        scan(cashier, "6901234567892");
        assertEquals("可乐 1\n", cart(cashier));
    }

    /** Types into a search field and taps 搜索: the tap takes focus from the field, as on a device. */
    private void search(Activity noCode, int field, String text) {
        EditText input = noCode.findViewById(field);
        assertTrue(input.requestFocus());
        // Robolectric's activity doesn't look the focused view up itself.
        shadowOf(noCode).setCurrentFocus(input);
        input.setText(text);
        View button = noCode.findViewById(R.id.search);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The press is dispatched through the activity one pixel inside the button's window
        // position. That is what takes focus from the field, which the next line asserts.
        noCode.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        assertFalse(input.isFocused());
        // The lookup count is taken before the click, so the wait needs a new request and a hidden
        // progress dialog.
        int before = lookups();
        button.performClick();
        waitFor(() -> lookups() > before && !((NoCodeCashierAct) noCode).progressDialog.isShowing());
    }
}
