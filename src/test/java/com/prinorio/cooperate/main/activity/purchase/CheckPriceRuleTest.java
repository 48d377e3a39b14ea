package com.prinorio.cooperate.main.activity.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.purchase.PurchaseTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CheckPriceRuleTest extends PurchaseTestBase {

    private OrderCheckAct check;

    private String realPrice() {
        return text(check.getWindow().getDecorView(), R.id.real_price);
    }

    /** Enters a lacking or returned count for a line through its dialog. */
    private void enter(int line, int button, String count) {
        View row = row((ListView) check.findViewById(R.id.list_view), line);
        row.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.out_stock_number)).setText(count);
        dialog.findViewById(R.id.confirm).performClick();
        idle();
    }

    /**
     * The real price counts each line as ordered less lacking and returned; lacking and returned may
     * not pass what was delivered; 无误 clears both; the struck total stays the order's.
     */
    @Test
    public void realPriceWithLackingAndReturned() {
        SupplyOrder order = new Gson().fromJson(PurchaseOrderTest.order(1), SupplyOrder.class);
        check = (OrderCheckAct) start(new Intent(RuntimeEnvironment.getApplication(), OrderCheckAct.class)
                .putExtra("orderId", 9001).putExtra("order", order));
        assertEquals("￥42.00", realPrice());

        enter(0, R.id.lack_number, "2");
        assertEquals("￥37.00", realPrice());
        enter(0, R.id.return_number, "3");
        assertEquals("￥29.50", realPrice());
        assertEquals("x7", text(row((ListView) check.findViewById(R.id.list_view), 0), R.id.actual_num));

        // 2 lacking + 11 returned of 12 delivered: refused, nothing changes.
        enter(0, R.id.return_number, "11");
        assertEquals("超出商品总量，请检测数据是否正确", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idle();
        assertEquals("￥29.50", realPrice());
        assertEquals(3, order.getDetails().get(0).getReturnQuantity());

        // Lacking back to 0 keeps the line checked while 3 are returned; 无误 clears both.
        enter(0, R.id.lack_number, "0");
        assertEquals(2, order.getDetails().get(0).getNumFlag());
        assertEquals("￥34.50", realPrice());
        row((ListView) check.findViewById(R.id.list_view), 0).findViewById(R.id.true_number).performClick();
        idle();
        assertEquals("￥42.00", realPrice());
        assertEquals(1, order.getDetails().get(0).getNumFlag());

        // A line set back to nothing lacking or returned is unchecked again.
        enter(1, R.id.return_number, "1");
        assertEquals("￥39.00", realPrice());
        enter(1, R.id.return_number, "");
        assertEquals(0, order.getDetails().get(1).getNumFlag());
        check.findViewById(R.id.confirm).performClick();
        assertEquals("有1种商品尚未核对", ShadowToast.getTextOfLatestToast());
        assertEquals("￥42.00", text(check.getWindow().getDecorView(), R.id.total_price));
        assertFalse(check.isFinishing());
    }
}
