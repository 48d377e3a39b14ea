/*
 * Covers paying for the cashier's cart. Each test builds a one-line cart through cartOf, which
 * also scripts the order and QR answers, then follows the cash or online button. The cash tests
 * check the amount due, the change, rounding, how input is cut and the refusal of short payment.
 * The online tests decode the QR image shown and refresh the order's status until the server
 * reports it paid. Finishing either flow hands results back to the cashier, whose cart and sum
 * then read empty.
 */
package com.prinorio.cooperate.main.collection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.Cashier.CashierAct;
import com.prinorio.cooperate.main.activity.Cashier.CashierFlow;

import org.junit.Test;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for the cashier's cart: in cash with change, or online by a QR code. */
public class CollectionTest extends CashierFlow {

    private static final String QR_PATH = "market/orderPay/v/getScanOrderQRCode";
    private static final String STATUS_PATH = "market/orderPay/v/queryScanOrderStatus";
    /**
     * Priced at 1.15, the screen shows 1.16 as the amount due.
     */
    private static final String SUGAR = "{\"sgiid\":\"14\",\"sgiName\":\"糖\",\"smgPrice\":\"1.15\",\"smgDescribe\":\"\",\"sgiIcon\":\"\"}";

    @Test
    public void cashIsCountedWithChangeAndTheCartEmptiesAfterwards() {
        // Two BREAD at 6.25 each give a sum of 12.50.
        CashierAct cashier = cartOf(BREAD, "2");
        assertEquals("12.50", sum(cashier));

        cashier.findViewById(R.id.xianjin).performClick();
        CollectionActivity cash = follow(cashier, CollectionActivity.class);
        StubServer.Recorded order = server.last("v/generatorScanOrder.do");
        // Cash sends payType 1; the online flow sends 2.
        assertEquals("1", order.arg("payType"));
        assertEquals("12.50", order.arg("totalPrice"));
        // The order lines are sent as indexed form fields, one set per cart row.
        assertEquals("12", order.arg("goodsOrderDetailsRequests[0].sgiid"));
        assertEquals("2", order.arg("goodsOrderDetailsRequests[0].buyTotalCount"));
        assertEquals("￥12.50", text(cash, R.id.tv_need_collection));

        type(cash, R.id.et_collection, "20");
        // 20 − 12.50 = 7.50.
        assertEquals("￥7.50", text(cash, R.id.tv_change));
        cash.findViewById(R.id.confirm_collection).performClick();
        CollectionCompletedActivity done = follow(cash, CollectionCompletedActivity.class);
        StubServer.Recorded trade = server.last("v/completeCashTrad.do");
        assertEquals("9001", trade.arg("sgoid"));
        assertEquals("NATIVE", trade.arg("tradeType"));
        // The trade sends plain decimals (20.0 and 7.5), while the screen shows two places.
        assertEquals("20.0", trade.arg("receiveAmount"));
        assertEquals("7.5", trade.arg("oddChange"));
        assertEquals("12.50", text(done, R.id.tv_need_collection));

        done.findViewById(R.id.execute).performClick();
        // Each activity's result goes back to the one that started it, innermost first; the cart
        // empties only after both have returned.
        returnResult(done, cash);
        returnResult(cash, cashier);
        assertEquals("", cart(cashier));
        assertEquals("", sum(cashier));
    }

    @Test
    public void theChoiceScreenHandsItsOrderToTheCashScreen() {
        // Started directly with the extras the cashier would pass: sgoid, money and tradeType.
        Activity choose = start(new Intent(loginFromStart(), ChooseCollectionActivity.class)
                .putExtra("sgoid", "9001").putExtra("money", "12.50").putExtra("tradeType", "NATIVE"));
        choose.findViewById(R.id.cash).performClick();
        assertEquals("￥12.50", text(follow(choose, CollectionActivity.class), R.id.tv_need_collection));
    }

    @Test
    public void qrCodeIsShownAndRefreshFindsTheOrderPaid() throws Exception {
        CashierAct cashier = cartOf(BREAD, "2");

        cashier.findViewById(R.id.zaixian).performClick();
        // The online button first shows the pay-mode choice instead of leaving the screen.
        assertTrue(cashier.findViewById(R.id.pay_mode).isShown());
        cashier.findViewById(R.id.weixin).performClick();
        OnlinePayActivity pay = follow(cashier, OnlinePayActivity.class);
        assertEquals("2", server.last("v/generatorScanOrder.do").arg("payType"));
        // The QR request runs after the screen opens; the dialog closing marks it done.
        waitFor(() -> server.last(QR_PATH) != null && !pay.progressDialog.isShowing());

        StubServer.Recorded qr = server.last(QR_PATH);
        assertEquals("9001", qr.arg("sgoid"));
        assertEquals("WECHATPAY", qr.arg("payType"));
        assertEquals("NATIVE", qr.arg("tradeType"));
        assertTrue(visibleText(pay).contains("微信收款"));
        assertEquals("￥12.50", text(pay, R.id.tv_need_collection));
        // The decoded image must equal the qrCode string from the answer exactly.
        assertEquals("weixin://wxpay/bizpayurl?pr=9001", readQr(pay.findViewById(R.id.two_dimensional_code)));

        // The refresh asks the status endpoint; pay_over appearing shows the answer was taken as
        // paid.
        pay.findViewById(R.id.execute).performClick();
        waitFor(() -> pay.findViewById(R.id.pay_over).isShown());
        assertEquals("9001", server.last(STATUS_PATH).arg("sgoid"));
        // The completed screen starts only after a delay; 500 ms of looper time is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        CollectionCompletedActivity done = follow(pay, CollectionCompletedActivity.class);
        assertEquals("12.50", text(done, R.id.tv_need_collection));

        done.findViewById(R.id.execute).performClick();
        returnResult(done, pay);
        returnResult(pay, cashier);
        assertEquals("", cart(cashier));
    }

    /** 20001 means the customer hasn't paid yet: the QR code stays up until a later refresh finds it paid. */
    @Test
    public void unpaidOrderKeepsTheQrCodeUp() {
        CashierAct cashier = cartOf(BREAD, "1");
        cashier.findViewById(R.id.zaixian).performClick();
        cashier.findViewById(R.id.zhifubao).performClick();
        OnlinePayActivity pay = follow(cashier, OnlinePayActivity.class);
        waitFor(() -> server.last(QR_PATH) != null && !pay.progressDialog.isShowing());
        assertTrue(visibleText(pay).contains("支付宝收款"));

        // This overrides the status answer so the refresh gets code 20001.
        server.answer("POST " + STATUS_PATH, "{\"resultCode\":20001,\"resultMessage\":\"未支付\"}");
        pay.findViewById(R.id.execute).performClick();
        waitFor(() -> server.last(STATUS_PATH) != null && !pay.progressDialog.isShowing());
        assertEquals("ALIPAY", server.last(STATUS_PATH).arg("payType"));
        assertEquals("支付尚未完成", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(pay.findViewById(R.id.pay_over).isShown());
        // Drains every started intent; none of them may be the completed screen.
        for (Intent i; (i = shadowOf(pay).getNextStartedActivity()) != null; )
            assertNotEquals(CollectionCompletedActivity.class.getName(), i.getComponent().getClassName());

        // With a success answer scripted, the next refresh reaches pay_over.
        server.answer("POST " + STATUS_PATH, "{\"resultCode\":200,\"resultMessage\":\"success\"}");
        pay.findViewById(R.id.execute).performClick();
        waitFor(() -> pay.findViewById(R.id.pay_over).isShown());
    }

    /** Cents ending in 5 are rounded up to the next cent; the change is taken from that. */
    @Test
    public void changeIsCountedFromTheRoundedAmountDue() {
        CollectionActivity cash = cashFor(SUGAR);
        assertEquals("￥1.16", text(cash, R.id.tv_need_collection));

        type(cash, R.id.et_collection, "2");
        // 2 − 1.16 = 0.84.
        assertEquals("￥0.84", text(cash, R.id.tv_change));
        type(cash, R.id.et_collection, "2.345");
        // Input beyond two decimals is cut, not rounded: 2.345 becomes 2.34, and the change is
        // 2.34 − 1.16 = 1.18.
        assertEquals("2.34", text(cash, R.id.et_collection));
        assertEquals("￥1.18", text(cash, R.id.tv_change));
    }

    /** Less than the amount due (here the cart's 6.25, due 6.26 after rounding) is refused. */
    @Test
    public void amountReceivedBelowWhatIsDueIsRefused() {
        CollectionActivity cash = cashFor(BREAD);
        assertEquals("￥6.26", text(cash, R.id.tv_need_collection));

        type(cash, R.id.et_collection, "6.25");
        // 6.25 is below the 6.26 due, so no change is shown.
        assertEquals("", text(cash, R.id.tv_change));
        cash.findViewById(R.id.confirm_collection).performClick();
        assertEquals("请输入正确的实收金额", toast());

        type(cash, R.id.et_collection, "");
        cash.findViewById(R.id.confirm_collection).performClick();
        // Idling first ensures that any request posted by the tap would already be recorded before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.last("v/completeCashTrad.do"));
    }

    /** Opens the cashier, scans the goods and sets its count; the order made next gets id 9001 and a QR code. */
    private CashierAct cartOf(String goods, String count) {
        CashierAct cashier = openCashier();
        // Links the barcode to the goods, so the scan adds that row.
        knowGoods("6900000000012", goods);
        scan(cashier, "6900000000012");
        // Sets the count of row 0, the only row in the cart.
        setCount(cashier, 0, count);
        // Scripted after the scan, so every order made from here on gets sgoid 9001 and the same
        // QR code.
        server.answer("POST v/generatorScanOrder.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"sgoid\":\"9001\"}");
        server.answer("POST " + QR_PATH, "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"qrCode\":\"weixin://wxpay/bizpayurl?pr=9001\"}}");
        return cashier;
    }

    /** One of the goods in the cart, paid in cash. */
    private CollectionActivity cashFor(String goods) {
        CashierAct cashier = cartOf(goods, "1");
        cashier.findViewById(R.id.xianjin).performClick();
        return follow(cashier, CollectionActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Reads the QR code the image shows, as the customer's phone would. */
    private static String readQr(ImageView image) throws Exception {
        // Expects the image to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // If no QR code is found, decode throws, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
