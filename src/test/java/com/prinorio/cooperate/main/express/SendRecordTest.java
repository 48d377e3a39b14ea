/*
 * Checks the send-record list, its paging, and a record's detail screen. Records are paged by
 * estid: the first load sends 0, and a pull-up sends the estid of the last row, with new rows
 * added below the old ones. Tapping a row loads that record's detail by its estid. On the detail
 * screen, the recipient's name and the sender's name each dial their own phone.
 */
package com.prinorio.cooperate.main.express;

import android.app.Activity;
import android.content.Intent;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.express.ExpressTestBase;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send records and a record's detail. */
public class SendRecordTest extends ExpressTestBase {

    /**
     * Builds one record whose courier number is "SF77" followed by the estid, so each record's
     * number is distinct; for example, 501 gives SF77501, which the detail test waits for.
     */
    private static String record(long estid, String remark) {
        return "{\"estid\":" + estid + ",\"price\":12.5,\"phone\":13700001111,\"createTime\":1797390000,\"sendTime\":1797380000,"
                + "\"cellName\":\"幸福小区\",\"roomAddress\":\"3栋201\",\"linkman\":\"张三\",\"recipientsName\":\"李四\","
                + "\"recipientsPhone\":\"13600002222\",\"recipientsProvince\":\"广东省\",\"recipientsAddress\":\"深圳市\","
                + "\"courierNumber\":\"SF77" + estid + "\",\"logisticsCompany\":\"顺丰速运\",\"adminRemark\":\"" + remark + "\"}";
    }

    /**
     * Wraps records into a successful list reply under expressSendRecords.
     */
    private static String records(String... items) {
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"expressSendRecords\":[" + String.join(",", items) + "]}";
    }

    @Test
    public void recordsAreListedAndOneOpensItsDetail() {
        server.answer("POST v/getExpressSendRecord.do", records(record(501, "易碎"), record(502, "加急")));
        server.answer("POST v/getExpressRecordDetails.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"expressSendRecord\":"
                + record(501, "易碎") + "}");
        Activity list = openTile("驿站发件记录");
        assertEquals(SendRecordActivity.class, list.getClass());
        // Rows are found by their remark line, which is unique per record here.
        waitFor(() -> item(list, "备注：加急") != null);
        assertEquals("0", server.last("v/getExpressSendRecord.do").arg("estid"));
        // A price of 12.5 is shown after a currency sign and a space.
        assertTrue(visibleText(list), visibleText(list).contains("发件费用：￥ 12.5\n"));
        // Province and address are run together with no separator.
        assertTrue(visibleText(list), visibleText(list).contains("收：广东省深圳市"));

        tapItem(list, "备注：易碎");
        Activity detail = next(list);
        assertEquals(SendRecordInfoActivity.class, detail.getClass());
        waitFor(() -> visibleText(detail).contains("SF77501"));
        assertEquals("501", server.last("v/getExpressRecordDetails.do").arg("estid"));
        String shown = visibleText(detail);
        assertTrue(shown, shown.contains("物流公司：顺丰速运") && shown.contains("李四") && shown.contains("广东省深圳市"));

        detail.findViewById(R.id.recipient_name).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:13600002222", dial.getDataString());
        detail.findViewById(R.id.addresser_name).performClick();
        assertEquals("tel:13700001111", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreRecordsFollowTheLastEstidAndAFailedLoadStopsTheSpinner() {
        // The answers are keyed by estid: 0 gets the first two records, 502 gets one more, and any
        // other estid gets a resultCode 500 error.
        server.answer("POST v/getExpressSendRecord.do", "[{\"when\":{\"estid\":\"0\"},\"answer\":" + records(record(501, "易碎"), record(502, "加急"))
                + "},{\"when\":{\"estid\":\"502\"},\"answer\":" + records(record(503, "到付")) + "},"
                + "{\"answer\":{\"resultCode\":500,\"resultMessage\":\"服务繁忙\"}}]");
        Activity list = openTile("驿站发件记录");
        waitFor(() -> item(list, "备注：加急") != null);
        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh_layout);

        pullUp(refresh);
        waitFor(() -> item(list, "备注：到付") != null);
        // 502 is the estid of the last row before this pull-up.
        assertEquals("502", server.last("v/getExpressSendRecord.do").arg("estid"));
        assertTrue(item(list, "备注：易碎") != null);

        pullUp(refresh);
        // The second pull-up asks after 503, now the last row, and meets the error reply.
        waitFor(() -> "503".equals(server.last("v/getExpressSendRecord.do").arg("estid")));
        waitFor(() -> !refresh.isLoading());
        // A failed page load ends the loading state without starting the refresh spinner.
        assertFalse(refresh.isRefreshing());
    }
}
