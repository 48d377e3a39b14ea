/*
 * Checks the arrival-notice list, whose rows come grouped by arrival time with a count line and
 * one line per courier number. The first load and every pull-down send createTime 0. A pull-up
 * sends the oldest shown group's time, converted from milliseconds to seconds, and its groups are
 * added below the ones already shown.
 */
package com.prinorio.cooperate.main.express;

import android.app.Activity;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.express.ExpressTestBase;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Arrival notices: one row per courier number, grouped under the time they arrived. */
public class ExpressInTest extends ExpressTestBase {

    /** Arrival times in milliseconds, newest first. */
    private static final long T1 = 1797469200000L, T2 = 1797417000000L, T3 = 1797330600000L;

    /**
     * Builds one arrival group as JSON, with the courier numbers joined into a string array; for
     * example, (T2, "ZT200") gives {"createTime":1797417000000,"courierNumbers":["ZT200"]}.
     */
    private static String arrivals(long time, String... numbers) {
        return "{\"createTime\":" + time + ",\"courierNumbers\":[\"" + String.join("\",\"", numbers) + "\"]}";
    }

    @Test
    public void arrivalsAreListedPerCourierNumber() {
        server.answer("POST v/getExpressArrival.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"expressArrivals\":["
                + arrivals(T1, "YD100", "YD101") + "," + arrivals(T2, "ZT200") + "]}");
        Activity in = openTile("入库记录");
        assertEquals(ExpressInActivity.class, in.getClass());
        waitFor(() -> visibleText(in).contains("ZT200"));

        StubServer.Recorded asked = server.last("v/getExpressArrival.do");
        // The first page is asked with createTime 0.
        assertEquals("0", asked.arg("createTime"));
        assertEquals("1001", asked.arg("guid"));
        assertEquals("tok-1001-demo", asked.arg("token"));
        String shown = visibleText(in);
        assertTrue(shown, shown.contains("数量：2\n快递单号：YD100\n快递单号：YD101\n"));
        assertTrue(shown, shown.contains("数量：1\n快递单号：ZT200\n"));
    }

    @Test
    public void moreArrivalsAreAskedFromTheLastOnesTimeInSeconds() {
        // The first reply is set for a request with createTime "0", and the second, with no
        // condition, answers the later pull-up.
        server.answer("POST v/getExpressArrival.do", "[{\"when\":{\"createTime\":\"0\"},\"answer\":{\"resultCode\":200,"
                + "\"resultMessage\":\"success\",\"expressArrivals\":[" + arrivals(T1, "YD100") + "," + arrivals(T2, "ZT200") + "]}},"
                + "{\"answer\":{\"resultCode\":200,\"resultMessage\":\"success\",\"expressArrivals\":[" + arrivals(T3, "EMS300") + "]}}]");
        Activity in = openTile("入库记录");
        waitFor(() -> visibleText(in).contains("ZT200"));

        pullUp(in.findViewById(R.id.refresh_layout));
        waitFor(() -> !"0".equals(server.last("v/getExpressArrival.do").arg("createTime")));
        // T2 is the oldest group on the first page, so the pull-up asks from 1797417000000 / 1000
        // = 1797417000 seconds.
        assertEquals(String.valueOf(T2 / 1000), server.last("v/getExpressArrival.do").arg("createTime"));
        waitFor(() -> visibleText(in).contains("EMS300"));
        assertTrue("the older page is added", visibleText(in).contains("ZT200"));

        pullDown(in.findViewById(R.id.refresh_layout));
        // A pull-down reloads from createTime 0 and replaces the list, so the older group drops
        // out.
        waitFor(() -> !visibleText(in).contains("EMS300"));
        assertEquals("0", server.last("v/getExpressArrival.do").arg("createTime"));
    }
}
