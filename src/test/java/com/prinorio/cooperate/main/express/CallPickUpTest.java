/*
 * Drives the resident send-request screens end to end against a recorded server. Each test primes
 * the server with one request, opens the list from its home tile, and then works that row's
 * buttons. One test dials the caller and edits the admin remark, one fills in and completes a send
 * with a scanned waybill, and one checks that a failed pull-to-refresh ends the spinner. Requests
 * are checked through the server's log of paths and arguments, and a finished change is confirmed
 * by a second list load.
 */
package com.prinorio.cooperate.main.express;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.express.ExpressTestBase;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Residents' send requests: dial, admin remark, and completing a send with its waybill. */
public class CallPickUpTest extends ExpressTestBase {

    /**
     * One pending request, esid 9001, whose createTime is in seconds and whose phone is a JSON
     * number rather than a string; the tests read these same values back from the screens and from
     * the requests.
     */
    private static final String SENDS = "{\"resultCode\":200,\"resultMessage\":\"success\",\"expressSends\":[{\"esid\":9001,"
            + "\"createTime\":1797390000,\"phone\":13700001111,\"linkman\":\"张三\",\"cellName\":\"幸福小区\","
            + "\"roomAddress\":\"3栋201\",\"adminRemark\":\"下午取\"}]}";

    private Activity openRequests() {
        // The reply must be set before the tile is opened, because opening it triggers the first
        // load.
        server.answer("POST v/getExpressSend.do", SENDS);
        Activity list = openTile("驿站待发件");
        assertEquals(CallPickUpActivity.class, list.getClass());
        // The list loads asynchronously, so the row is polled for instead of read at once.
        waitFor(() -> item(list, "张三") != null);
        return list;
    }

    /**
     * Counts every recorded request to one path, so a test can tell a reload from the first load
     * by waiting for a count of 2.
     */
    private int asked(String path) {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    @Test
    public void requestsAreListedDialledAndRemarked() {
        Activity list = openRequests();
        assertEquals("1001", server.last("v/getExpressSend.do").arg("guid"));
        String shown = visibleText(list);
        assertTrue(shown, shown.contains("幸福小区") && shown.contains("3栋201") && shown.contains("下午取"));

        item(list, "张三").findViewById(R.id.phone).performClick();
        // Tapping the phone only opens the dialer (ACTION_DIAL), and the numeric phone from the
        // reply ends up as plain digits in the tel: URI.
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());

        item(list, "张三").findViewById(R.id.remark).performClick();
        // The remark dialog opens pre-filled with the request's current remark, and finishing it
        // sends the edit keyed by the request's esid.
        Dialog remark = latestDialog();
        TextView text = remark.findViewById(R.id.remark_text);
        assertEquals("下午取", text.getText().toString());
        text.setText("17点后上门");
        remark.findViewById(R.id.remark_finish).performClick();
        waitFor(() -> !remark.isShowing());
        assertEquals("9001", server.last("v/addExpressRemark.do").arg("esid"));
        assertEquals("17点后上门", server.last("v/addExpressRemark.do").arg("adminRemark"));
        // A saved remark makes the list load again, seen as a second getExpressSend request.
        waitFor(() -> asked("v/getExpressSend.do") == 2);
    }

    @Test
    public void sendIsCompletedWithAScannedWaybillAndTheListReloads() {
        Activity list = openRequests();
        item(list, "张三").findViewById(R.id.confirm).performClick();
        Activity fill = next(list);
        assertEquals(FillInSendInfoActivity.class, fill.getClass());
        String shown = visibleText(fill);
        // The call time is the reply's createTime in seconds times 1000, so 1797390000 becomes
        // 1797390000000 ms before it is formatted as yyyy-MM-dd HH:mm.
        assertTrue(shown, shown.contains("张三\n幸福小区\n3栋201\n呼叫时间："
                + DateFormats.getInstance().formats("yyyy-MM-dd HH:mm", 1797390000000L)));
        fill.findViewById(R.id.addresser_name).performClick();
        // On this form, tapping the sender's name dials the requester's phone.
        assertEquals("tel:13700001111", shadowOf(fill).getNextStartedActivity().getDataString());

        // A cost of only a dot is not a number: nothing is sent and the form stays.
        type(fill, R.id.send_cost, ".");
        fill.findViewById(R.id.execute).performClick();
        // No finishExpressSend request was recorded, so last() still gives null.
        assertNull(server.last("v/finishExpressSend.do"));
        type(fill, R.id.send_cost, "12");
        type(fill, R.id.logistics_company, "顺丰速运");
        type(fill, R.id.recipient, "李四");
        type(fill, R.id.recipient_phone, "13600002222");
        type(fill, R.id.recipient_address, "深圳市南山区1号");
        fill.findViewById(R.id.recipient_province).performClick();
        // Idling lets the posted work run, so the province picker exists before it is looked up.
        idle();
        WheelView wheel = latestPopup().findViewById(R.id.province);
        // Index 18 of the province wheel is expected to be the province asserted below, and
        // confirming the picker writes it into the form field.
        wheel.setCurrentItem(18);
        latestPopup().findViewById(R.id.confirm).performClick();
        idle();
        assertEquals("广东省", ((TextView) fill.findViewById(R.id.recipient_province)).getText().toString());

        fill.findViewById(R.id.scan).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(fill).getNextStartedActivityForResult();
        // The scan is started for a result, and the test launches the captured intent itself to
        // get the scanner screen.
        Activity capture = start(asked.intent);
        assertTrue(capture instanceof CaptureActivity);
        // The barcode view is taken as the first child of the content view rather than found by
        // id.
        DecoratedBarcodeView scanner = (DecoratedBarcodeView) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(scanner.scan("SF7700112233"));
        assertTrue(capture.isFinishing());
        // Feeding in the waybill must finish the capture screen, whose result code and intent are
        // then handed back to the form as its activity result.
        shadowOf(fill).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("SF7700112233", ((EditText) fill.findViewById(R.id.express_number)).getText().toString());

        fill.findViewById(R.id.execute).performClick();
        waitFor(fill::isFinishing);
        StubServer.Recorded done = server.last("v/finishExpressSend.do");
        assertEquals("9001", done.arg("esid"));
        // The cost typed as 12 is sent as 12.0, the text form of a floating-point value.
        assertEquals("12.0", done.arg("price"));
        assertEquals("SF7700112233", done.arg("courierNumber"));
        assertEquals("顺丰速运", done.arg("logisticsCompany"));
        assertEquals("李四", done.arg("recipientsName"));
        assertEquals("13600002222", done.arg("recipientsPhone"));
        assertEquals("广东省", done.arg("recipientsProvince"));
        assertEquals("深圳市南山区1号", done.arg("recipientsAddress"));
        // Completing the send closes the form and reloads the request list.
        waitFor(() -> asked("v/getExpressSend.do") == 2);
    }

    @Test
    public void failedReloadStopsTheSpinner() {
        Activity list = openRequests();
        // Replacing the reply after the first load makes only the reload fail.
        server.answer("POST v/getExpressSend.do", "{\"resultCode\":500,\"resultMessage\":\"服务繁忙\"}");
        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        pullDown(refresh);
        waitFor(() -> asked("v/getExpressSend.do") == 2);
        // The spinner must stop even though the reload answered with resultCode 500.
        waitFor(() -> !refresh.isRefreshing());
    }
}
