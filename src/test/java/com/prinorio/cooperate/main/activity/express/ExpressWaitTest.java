/*
 * Tests the list of parcels awaiting pickup. openWait installs the first page as the answer to
 * vheader/expresses/, opens the tile and waits for row #31. Later answers are swapped before each
 * action, so a row appearing or vanishing shows that a new request ran. The tests cover the query
 * arguments and row marks, search, handing over by pickup code, re-sending the SMS, the overdue
 * rule on the server's clock and paging.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.express.wait.ExpressWaitAct;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Parcels awaiting pickup: the list, its marks, search, handing over by code and re-sending the SMS. */
public class ExpressWaitTest extends ExpressTestBase {

    /**
     * NOW is sent as the server's systemTime, and the overdue mark is measured against it, not
     * against the device clock.
     */
    private static final String NOW = "2026.12.17 09:00";

    /**
     * Callers must include parcel 31 in the first page, or the wait never ends.
     */
    private Activity openWait(String firstPage) {
        server.answer("GET vheader/expresses/", firstPage);
        Activity wait = openTile("待领取快递");
        assertEquals(ExpressWaitAct.class, wait.getClass());
        waitFor(() -> item(wait, "#31") != null);
        return wait;
    }

    /**
     * Returns VISIBLE, INVISIBLE or GONE, so a test can tell a hidden mark that keeps its space
     * from one that is removed.
     */
    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void waitingParcelsAreListedWithTheirMarksAndSearched() {
        // Parcel 31 arrived three days before NOW and its SMS failed (notifyStatus 1), while 32
        // arrived one hour before NOW and its SMS went out (0).
        Activity wait = openWait(page(1, NOW, new Object[]{31, "2026.12.14 08:00", 1}, new Object[]{32, "2026.12.17 08:00", 0}));

        StubServer.Recorded asked = server.last("vheader/expresses/");
        assertEquals("GET", asked.method);
        assertEquals("0", asked.arg("expressStatus"));
        assertEquals("0", asked.arg("isProblem"));
        // The waiting list asks for status 0 with no problem or day filter, and the first page
        // holds ten rows.
        assertEquals("0", asked.arg("dayBeforeToday"));
        assertEquals("1", asked.arg("pageNo"));
        assertEquals("10", asked.arg("pageSize"));
        View overdue = item(wait, "#31"), fresh = item(wait, "#32");
        assertTrue(visibleText(wait), visibleText(wait).contains("到站:2026.12.14 08:00\n"));
        String row = visibleText(wait);
        assertTrue(row, row.contains("SF31\n") && row.contains("顺丰速运\n") && row.contains("139000031\n") && row.contains("收件人31\n"));
        // The overdue mark shows only for 31, and send_bad follows notifyStatus: visible at 1,
        // invisible at 0.
        assertEquals(View.VISIBLE, shown(overdue, R.id.time_over));
        assertEquals(View.VISIBLE, shown(overdue, R.id.send_bad));
        assertEquals(View.GONE, shown(fresh, R.id.time_over));
        assertEquals(View.INVISIBLE, shown(fresh, R.id.send_bad));

        wait.findViewById(R.id.search_button).performClick();
        Activity search = next(wait);
        assertEquals(SearchAct.class, search.getClass());
        // The answer is replaced before the search, so the search screen can only show 32.
        server.answer("GET vheader/expresses/", page(1, NOW, new Object[]{32, "2026.12.17 08:00", 0}));
        ((EditText) search.findViewById(R.id.search_edit)).setText("139000032");
        search.findViewById(R.id.right_btn_3).performClick();
        waitFor(() -> item(search, "#32") != null);
        assertEquals("139000032", server.last("vheader/expresses/").arg("searchText"));
        assertEquals("0", server.last("vheader/expresses/").arg("expressStatus"));
        // Row #31 must be absent, so the search screen shows only the search answer and no rows of
        // the list it came from.
        assertNull(item(search, "#31"));
    }

    @Test
    public void parcelIsHandedOverByItsPickupCode() {
        // Both parcels are fresh of SMS trouble, so this test only follows the pick-up path.
        Activity wait = openWait(page(1, NOW, new Object[]{31, "2026.12.14 08:00", 0}, new Object[]{32, "2026.12.17 08:00", 0}));
        item(wait, "#31").findViewById(R.id.pick_express).performClick();
        idle();
        Dialog pick = latestDialog();
        assertTrue(dialogText(pick), dialogText(pick).contains("SF31") && dialogText(pick).contains("收件人31"));
        ((EditText) pick.findViewById(R.id.express_take_number)).setText("022815");
        pick.findViewById(R.id.pick).performClick();
        // The picked row is removed from the list once the server has answered.
        waitFor(() -> item(wait, "#31") == null);

        // A pick-up is a PUT to the same path, with the parcel id and the typed code as
        // receiveCode.
        StubServer.Recorded put = server.last("vheader/expresses/");
        assertEquals("PUT", put.method);
        assertEquals("31", put.arg("expressId"));
        assertEquals("022815", put.arg("receiveCode"));
        assertEquals("取件成功", toast());
        assertNotNull(item(wait, "#32"));

        // Turned while the pick-up dialog shows: the rebuilt dialog has lost its parcel and closes.
        item(wait, "#32").findViewById(R.id.pick_express).performClick();
        idle();
        assertTrue(latestDialog().isShowing());
        // recreate destroys and rebuilds the activity, as a turn of the device would.
        wait.recreate();
        idle();
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void pickupSmsIsResentToTheEditedPhone() {
        Activity wait = openWait(page(1, NOW, new Object[]{31, "2026.12.14 08:00", 1}));
        item(wait, "#31").findViewById(R.id.send_again).performClick();
        idle();
        Dialog resend = latestDialog();
        EditText phone = resend.findViewById(R.id.phone);
        // The dialog's phone field is filled in from the row's receiverPhone.
        assertEquals("139000031", phone.getText().toString());
        phone.setText("13988887777");
        resend.findViewById(R.id.dialog_btn_positive).performClick();
        waitFor(() -> "发送信息成功".equals(toast()));

        StubServer.Recorded sent = server.last("vheader/expresses/resend");
        assertEquals("POST", sent.method);
        assertEquals("31", sent.arg("expressId"));
        // The edited number, not the one on the row, is sent as receiveCode.
        assertEquals("13988887777", sent.arg("receiveCode"));
    }

    @Test
    public void overdueMarkFromThreeFullDaysOfServerTime() {
        // Against NOW 2026.12.17 09:00, 31 is exactly 72 hours old, 33 is one minute short of that
        // and 34 is sixteen days old, so the mark starts at three full days.
        Activity wait = openWait(page(1, NOW, new Object[]{31, "2026.12.14 09:00", 0},
                new Object[]{33, "2026.12.14 09:01", 0}, new Object[]{34, "2026.12.01 09:00", 0}));
        assertEquals(View.VISIBLE, shown(item(wait, "#31"), R.id.time_over));
        assertEquals(View.GONE, shown(item(wait, "#33"), R.id.time_over));
        assertEquals(View.VISIBLE, shown(item(wait, "#34"), R.id.time_over));

        // without the server's clock no parcel is marked
        server.answer("GET vheader/expresses/", page(1, null, new Object[]{31, "2026.12.14 09:00", 0}));
        // The refresh asks for page 1 again and gets a page without systemTime.
        pullDown(wait.findViewById(R.id.refresh_layout));
        // Row #33 vanishing shows that the refreshed page has replaced the list.
        waitFor(() -> item(wait, "#33") == null);
        // The same arrival time that was marked before is now left unmarked.
        assertEquals(View.GONE, shown(item(wait, "#31"), R.id.time_over));
    }

    @Test
    public void pagesFollowTheServersPageNumberAndRefreshStartsOver() {
        // Page 1 holds 31 and page 2 holds 32, and any other page number gets an empty page 3.
        server.answer("GET vheader/expresses/", "[{\"when\":{\"pageNo\":\"1\"},\"answer\":" + page(1, NOW, new Object[]{31, NOW, 0})
                + "},{\"when\":{\"pageNo\":\"2\"},\"answer\":" + page(2, NOW, new Object[]{32, NOW, 0})
                + "},{\"answer\":" + page(3, NOW) + "}]");
        Activity wait = openTile("待领取快递");
        waitFor(() -> item(wait, "#31") != null);
        SwipeRefreshLayout refresh = wait.findViewById(R.id.refresh_layout);
        ListView list = wait.findViewById(R.id.list);

        // The pull at the list's end asks for the next page, which is 2.
        pullUp(refresh);
        waitFor(() -> item(wait, "#32") != null);
        assertEquals("2", server.last("vheader/expresses/").arg("pageNo"));
        // The new page is appended, so row #31 stays.
        assertNotNull("a page is added to the list", item(wait, "#31"));

        pullUp(refresh);
        // The page number follows the last answer, 2, so the next request asks for 3.
        waitFor(() -> "3".equals(server.last("vheader/expresses/").arg("pageNo")));
        // Counting only after loading has stopped ensures that the empty answer has been handled.
        waitFor(() -> !refresh.isLoading());
        // An empty page adds nothing, so the list keeps its two rows.
        assertEquals(2, list.getAdapter().getCount());

        // A refresh starts again at page 1 and replaces both rows with that page's single row.
        pullDown(refresh);
        waitFor(() -> "1".equals(server.last("vheader/expresses/").arg("pageNo")));
        waitFor(() -> item(wait, "#32") == null);
        assertEquals(1, list.getAdapter().getCount());
    }
}
