/*
 * Tests the station hub's counts: one unsaved parcel is put into the local scan cache, then the
 * hub is opened through the stub server's COUNT answer and its request and tiles are checked.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;

import com.prinorio.cooperate.cache.InputExpressCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The station hub: counts from the backend, the scanned-not-saved count from the local cache. */
public class ExpressHubTest extends ExpressTestBase {

    @Test
    public void hubShowsBackendCountsAndUnsavedScans() {
        // The cache holds this one parcel, so the 扫码入库 tile should read 1.
        InputExpress unsaved = new InputExpress();
        unsaved.position = 1;
        unsaved.expressNum = "YT0001";
        unsaved.receiverPhone = "13900000000";
        InputExpressCache.getInstance().addToCacheList(unsaved);

        Activity hub = openHub();

        assertEquals(ExpressAct.class, hub.getClass());
        // The count request must be a GET that carries the token obtained at login.
        assertEquals("GET", server.last("vheader/expresses/count").method);
        assertEquals("tok-1001-demo", server.last("vheader/expresses/count").headers.get("token"));
        String shown = visibleText(hub);
        // The visible text follows the layout, so each count must directly precede its label: 1
        // from the cache, then 7, 2 and 15 from COUNT's unpickedCount, problemCount and
        // pickedCount.
        assertTrue(shown, shown.contains("1\n扫码入库\n7\n待领取快递\n2\n问题件\n15\n已领快递记录\n"));
        assertTrue(shown, shown.contains("驿站待发件") && shown.contains("驿站发件记录") && shown.contains("入库记录"));
    }
}
