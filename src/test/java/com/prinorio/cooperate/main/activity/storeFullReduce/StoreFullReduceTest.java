/*
 * Drives the store-wide full-reduce screens through stub answers. The tests list two rules, delete
 * one, add one, and refuse an empty amount. The list and the add form are both StoreFullReduceAct.
 * Amounts are shown with two decimals but are sent as the value the server gave or the user typed.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.storeFullReduce.StoreFullReduceAct;
import com.prinorio.cooperate.utils.EditTextUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Store-wide full-reduce rules: list, add, delete. */
public class StoreFullReduceTest extends PromotionSteps {

    /**
     * The second rule's 200.5 and 25.25 check that a value is padded to two decimals on display
     * ("200.50") but is not rounded.
     */
    private static final String RULES = data("{\"storeFullReduces\":[{\"fullAmount\":100,\"reduceAmount\":10},"
            + "{\"fullAmount\":200.5,\"reduceAmount\":25.25}]}");

    /**
     * The answer must be queued before openKind, because the list asks for the rules when it
     * opens.
     */
    private Activity openRules() {
        server.answer("GET v/promotion/getStoreFullReduce", RULES);
        Activity rules = openKind(R.id.manjian);
        assertEquals(StoreFullReduceAct.class, rules.getClass());
        return rules;
    }

    @Test
    public void rulesAreListedAndOneIsDeleted() {
        Activity rules = openRules();
        assertEquals("GET", server.last("v/promotion/getStoreFullReduce").method);
        List<View> rows = rows((ListView) rules.findViewById(R.id.list));
        assertEquals(2, rows.size());
        // Each row's text is the rule line followed by the delete label, one shown TextView per
        // line.
        assertEquals("满100.00元减10.00元\n删除\n", text(rows.get(0)));
        assertEquals("满200.50元减25.25元\n删除\n", text(rows.get(1)));

        // Deleting the second rule needs the confirm dialog first; settle then waits for the
        // DELETE to be answered.
        rows.get(1).findViewById(R.id.del).performClick();
        assertTrue(dialogText(), dialogText().contains("确定删除吗?"));
        confirm();
        settle();

        StubServer.Recorded sent = server.last("v/promotion/delStoreFullReduce");
        assertEquals("DELETE", sent.method);
        // The request carries "200.5" as the server sent it, not the "200.50" shown on the row.
        assertEquals("200.5", sent.arg("fullAmount"));
        rows = rows((ListView) rules.findViewById(R.id.list));
        assertEquals(1, rows.size());
        assertEquals("满100.00元减10.00元\n删除\n", text(rows.get(0)));
    }

    @Test
    public void aRuleIsAddedWithAmountsOfTwoDecimals() {
        Activity rules = openRules();
        // follow keeps the controller, so the form can be recreated; the title "新增满减" after
        // recreation shows it is still in add mode.
        ActivityController<StoreFullReduceAct> form = follow(rules, action(rules), StoreFullReduceAct.class);
        // The form stays the form when Android recreates the screen (e.g. on rotation).
        Activity add = form.recreate().get();
        idle();
        assertEquals("新增满减", ((android.widget.TextView) add.findViewById(R.id.center_text)).getText().toString());

        type(add, R.id.full, "150.456");
        type(add, R.id.reduce, "20.5");
        // "150.456" becomes "150.45": the third decimal is dropped as typed, not rounded.
        assertEquals("150.45", ((EditText) add.findViewById(R.id.full)).getText().toString());
        add.findViewById(R.id.commit_button).performClick();
        settle();

        StubServer.Recorded sent = server.last("v/promotion/addStoreFullReduce");
        assertEquals("POST", sent.method);
        assertEquals("150.45", sent.arg("fullAmount"));
        // "20.5" is sent as typed, without padding to two decimals.
        assertEquals("20.5", sent.arg("reduceAmount"));
        assertEquals("新增优惠成功", toast());
        assertTrue(add.isFinishing());
    }

    /** Amounts keep digits and one dot with at most two decimals; empty amounts send nothing. */
    @Test
    public void amountsKeepTwoDecimalsAndEmptyOnesAreRefused() {
        // The two-decimal filter is tested on a bare EditText, with no screen needed.
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        EditTextUtil.controlTwoDecimal(amount);
        // "0012.5" loses its leading zeros, ".5" gains one, "1.2.3" drops the second dot, "3a0"
        // drops the letter, and a trailing dot in "99." is kept while typing.
        String[][] cases = {{"12.345", "12.34"}, {"0012.5", "12.5"}, {".5", "0.5"}, {"1.2.3", "1.23"},
                {"3a0", "30"}, {"99.", "99."}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            assertEquals(c[0], c[1], amount.getText().toString());
        }

        Activity rules = openRules();
        Activity add = tapTo(rules, action(rules));
        // Only the full amount is filled, so the empty reduce amount is refused with a toast, no
        // request, and the form left open.
        type(add, R.id.full, "100");
        add.findViewById(R.id.commit_button).performClick();
        settle();
        assertEquals("价格不能为空", toast());
        assertNull(server.last("v/promotion/addStoreFullReduce"));
        assertTrue(!add.isFinishing());
    }
}
