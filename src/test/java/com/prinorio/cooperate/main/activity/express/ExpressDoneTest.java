/*
 * Checks the picked-up parcel history. The list is answered with parcels 51 and 52, and the detail
 * is answered for 51. The test opens the history tile and checks the list request's filters and
 * each row's pickup label. It then opens 51's ID pickup detail read-only, taps its photo, and
 * searches the history.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.express.done.ExpressDoneAct;
import com.prinorio.cooperate.main.activity.express.problem.CardExpressAct;
import com.prinorio.cooperate.main.views.ImageDialog;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Picked-up parcels: the history, the read-only ID pickup detail, and search. */
public class ExpressDoneTest extends ExpressTestBase {

    @Test
    public void pickedUpParcelsShowPickTimeIdDetailAndSearch() {
        // The two rows differ in their last field. The asserts below show #51 labelled 证件领取 and
        // #52 with its label hidden.
        server.answer("GET vheader/expresses/", page(1, "2026.12.17 11:00",
                new Object[]{51, "2026.12.15 09:00", 0, 1}, new Object[]{52, "2026.12.16 09:00", 0, 0}));
        server.answer("GET vheader/expresses/detail", "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{"
                + "\"expressId\":\"51\",\"licensePickComments\":\"本人身份证\",\"licensePickPic1\":\"" + server.endPoint() + "img/51.jpg\"}}");
        Activity done = openTile("已领快递记录");
        assertEquals(ExpressDoneAct.class, done.getClass());
        waitFor(() -> item(done, "#51") != null);

        StubServer.Recorded asked = server.last("vheader/expresses/");
        // The history asks for status 1 with dayBeforeToday 0 and sends no isProblem filter.
        assertEquals("1", asked.arg("expressStatus"));
        assertEquals("0", asked.arg("dayBeforeToday"));
        assertNull(asked.arg("isProblem"));
        View byId = item(done, "#51"), byCode = item(done, "#52");
        assertTrue(visibleText(done), visibleText(done).contains("领取:2026.12.17 10:00"));
        assertTrue(visibleText(done), visibleText(done).contains("收件人51"));
        assertEquals(View.INVISIBLE, byCode.findViewById(R.id.pick_type).getVisibility());
        TextView label = byId.findViewById(R.id.pick_type);
        assertEquals("证件领取", label.getText().toString());

        label.performClick();
        Activity detail = next(done);
        assertEquals(CardExpressAct.class, detail.getClass());
        waitFor(() -> "本人身份证".equals(((EditText) detail.findViewById(R.id.remark)).getText().toString()));
        assertEquals("51", server.last("vheader/expresses/detail").arg("expressId"));
        // The detail reuses the pickup screen, but with confirm gone it cannot post a new pickup.
        assertEquals(View.GONE, detail.findViewById(R.id.confirm).getVisibility());
        detail.findViewById(R.id.img_01).performClick();
        idle();
        Dialog photo = latestDialog();
        assertTrue(photo instanceof ImageDialog && photo.isShowing());

        done.findViewById(R.id.search_button).performClick();
        Activity search = next(done);
        assertEquals(SearchAct.class, search.getClass());
        ((EditText) search.findViewById(R.id.search_edit)).setText("139000052");
        search.findViewById(R.id.right_btn_3).performClick();
        // Search reuses the list request, adding searchText and keeping expressStatus 1.
        waitFor(() -> "139000052".equals(server.last("vheader/expresses/").arg("searchText")));
        assertEquals("1", server.last("vheader/expresses/").arg("expressStatus"));
        waitFor(() -> item(search, "#52") != null);
    }
}
