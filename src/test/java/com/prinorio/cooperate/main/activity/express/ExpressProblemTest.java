/*
 * Tests the problem-parcel screen against a stub server whose answer to vheader/expresses/ depends
 * on the isProblem argument. openProblems sets that answer, opens the screen from the hub and
 * waits for the first tab's rows. search opens the search screen from the selected tab, types 139
 * and submits. The first test checks each tab's query and search mode, and the second re-sends the
 * SMS row by row and then for all.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.express.problem.ExpressProblemAct;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Problem parcels: the failed-SMS and over-three-days tabs, their searches, and re-sending the SMS. */
public class ExpressProblemTest extends ExpressTestBase {

    /**
     * This is the server clock given in every page; none of these tests depend on its value.
     */
    private static final String NOW = "2026.12.17 09:00";

    private Activity openProblems() {
        // A request with isProblem 1 is answered with parcels 41 and 42, and any other request
        // with parcel 43, so the rows that appear show which query ran.
        server.answer("GET vheader/expresses/", "[{\"when\":{\"isProblem\":\"1\"},\"answer\":"
                + page(1, NOW, new Object[]{41, "2026.12.16 09:00", 1}, new Object[]{42, "2026.12.16 10:00", 1})
                + "},{\"answer\":" + page(1, NOW, new Object[]{43, "2026.12.10 09:00", 0}) + "}]");
        Activity problems = openTile("问题件");
        assertEquals(ExpressProblemAct.class, problems.getClass());
        // Row #41 appears only once the failed-SMS tab's answer has been laid out.
        waitFor(() -> item(problems, "#41") != null);
        return problems;
    }

    private Activity search(Activity problems, int mode) {
        problems.findViewById(R.id.search_button).performClick();
        Activity search = next(problems);
        assertEquals(SearchAct.class, search.getClass());
        // The default of -1 makes a missing extra fail against both expected modes, 10 and 11.
        assertEquals(mode, search.getIntent().getIntExtra("SearchAct", -1));
        ((EditText) search.findViewById(R.id.search_edit)).setText("139");
        search.findViewById(R.id.right_btn_3).performClick();
        // The wait is on the request's searchText rather than on rows, because each caller checks
        // its own rows.
        waitFor(() -> "139".equals(server.last("vheader/expresses/").arg("searchText")));
        return search;
    }

    @Test
    public void twoTabsListTheirParcelsAndSearchThem() {
        Activity problems = openProblems();
        StubServer.Recorded asked = server.last("vheader/expresses/");
        assertEquals("0", asked.arg("expressStatus"));
        assertEquals("1", asked.arg("isProblem"));
        assertEquals("0", asked.arg("dayBeforeToday"));

        // The failed-SMS tab opens search in mode 10, and that search keeps isProblem at 1, so it
        // gets the 41 and 42 answer.
        Activity sendBad = search(problems, 10);
        waitFor(() -> item(sendBad, "#42") != null);
        assertEquals("1", server.last("vheader/expresses/").arg("isProblem"));

        // The three-day tab queries with isProblem 0 and dayBeforeToday 3, which the stub answers
        // with parcel 43, and it marks itself selected.
        problems.findViewById(R.id.three_day).performClick();
        waitFor(() -> item(problems, "#43") != null);
        assertEquals("0", server.last("vheader/expresses/").arg("isProblem"));
        assertEquals("3", server.last("vheader/expresses/").arg("dayBeforeToday"));
        assertTrue(problems.findViewById(R.id.three_day).isSelected());

        // From the three-day tab the search runs in mode 11 and keeps that tab's arguments.
        Activity threeDay = search(problems, 11);
        waitFor(() -> item(threeDay, "#43") != null);
        assertEquals("3", server.last("vheader/expresses/").arg("dayBeforeToday"));
        assertEquals("0", server.last("vheader/expresses/").arg("isProblem"));
    }

    @Test
    public void smsIsResentForEachRowAndForAll() {
        Activity problems = openProblems();
        // Each row's send_again opens a confirm dialog, and its positive button re-sends for that
        // row only.
        for (String id : new String[]{"41", "42"}) {
            item(problems, "#" + id).findViewById(R.id.send_again).performClick();
            idle();
            Dialog resend = latestDialog();
            assertTrue(resend.isShowing());
            resend.findViewById(R.id.dialog_btn_positive).performClick();
            // The answer, not only the request: a late row toast would follow the one for all.
            waitFor(() -> server.last("vheader/expresses/resend") != null
                    && id.equals(server.last("vheader/expresses/resend").arg("expressId"))
                    && !((ExpressProblemAct) problems).progressDialog.isShowing());
            // receiveCode carries the row's phone, which page builds as 1390000 plus the id, for
            // example 139000041.
            assertEquals("1390000" + id, server.last("vheader/expresses/resend").arg("receiveCode"));
        }

        // send_msg re-sends for all parcels and first asks in a dialog.
        problems.findViewById(R.id.send_msg).performClick();
        idle();
        Dialog all = latestDialog();
        assertTrue(dialogText(all), dialogText(all).contains("确定全部重发短信吗?"));
        all.findViewById(R.id.dialog_btn_positive).performClick();
        // The success toast marks the end of the exchange, so the recorded request is checked only
        // after it.
        waitFor(() -> "发送全部信息成功".equals(toast()));
        assertEquals("POST", server.last("vheader/expresses/resend_all").method);
        assertEquals("tok-1001-demo", server.last("vheader/expresses/resend_all").headers.get("token"));
    }
}
