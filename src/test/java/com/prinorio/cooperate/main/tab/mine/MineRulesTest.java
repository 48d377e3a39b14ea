/*
 * Checks the rules behind the mine tab's screens through the UI and the stub server. Bad
 * sub-account and reset-password input is refused on its field without a request, and the SMS code
 * button counts down for 60 seconds. Server refusals land on the matching field, and withdraw
 * records ask for the same page again after an error or an empty page. A withdraw method chooser
 * closed by back leaves the method as it was, and the change-password screen keeps its phone
 * across recreation and finishes without one. count() and error() let the tests tell that nothing
 * was sent and which field was marked.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinorio.cooperate.R;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the mine tab's jobs rest on: input checks, the SMS countdown, paging, the method chooser. */
public class MineRulesTest extends MineAppTest {

    /**
     * Counts recorded requests to an exact path. A count that does not grow shows that a tap sent
     * nothing.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Returns null when the field has no error, so that assertNull can show a field was left
     * alone.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void subAccountWithoutAUsablePhoneOrPasswordIsRefusedBeforeAnyRequest() {
        // Only the QUERY listing is answered, and the final count of one shows that no add or
        // reset reached the server.
        server.answer("POST v/order/childAccountOper", "[{\"when\":{\"operation\":\"QUERY\"},\"answer\":" + String.format(MineTest.SUBS, "") + "}]");
        Activity subs = tap(openMine(0, "0"), R.id.sub_account);
        ListView list = subs.findViewById(R.id.sub_account_list_view);
        row(list, 0, 2);
        subs.findViewById(R.id.right_btn_3).performClick();
        Activity add = next(subs);
        View confirm = add.findViewById(R.id.right_btn_3);

        // The checks run in order: empty phone, a 5-digit phone, then an empty password, then a
        // 3-character one. The password is checked only once the phone passes.
        confirm.performClick();
        assertEquals("请输入手机号", error(add, R.id.account));
        type(add, R.id.account, "12345");
        confirm.performClick();
        assertEquals("手机号格式不正确", error(add, R.id.account));
        type(add, R.id.account, "13955556666");
        confirm.performClick();
        assertEquals("请输入密码", error(add, R.id.password));
        type(add, R.id.password, "abc");
        confirm.performClick();
        assertEquals("密码不能少于6位", error(add, R.id.password));
        assertFalse(add.isFinishing());

        // a reset password shorter than six is refused on the dialog's field
        list.getChildAt(0).findViewById(R.id.reset_password).performClick();
        Dialog reset = latestDialog();
        EditText password = reset.findViewById(R.id.password_text);
        password.setText("123");
        reset.findViewById(R.id.reset_finish).performClick();
        // The error goes on the dialog's own field, and the dialog stays open.
        assertEquals("请输入至少6位的新密码", password.getError().toString());
        assertTrue(reset.isShowing());

        // Runs any posted work so that a request sent by a tap would be recorded before the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("v/order/childAccountOper"));
    }

    @Test
    public void smsCodeCountdownHoldsTheButtonForSixtySeconds() {
        server.answer("GET v/user/getSMSCode", OK);
        Activity change = tap(openMine(1, "0"), R.id.change_password);
        change.findViewById(R.id.getCode).performClick();
        waitFor(() -> text(change, R.id.getCode).equals("60秒后重新获取"));
        // The button stays selected while the countdown runs.
        assertTrue(change.findViewById(R.id.getCode).isSelected());

        // one second at a time: every count from 60 down to 1 shows, and a tap meanwhile asks nothing
        List<String> shown = new ArrayList<>(List.of(text(change, R.id.getCode)));
        // Advances one second at a time for at most 62 steps and stops once the button is
        // released, keeping each new label. At step 59 the button is still counting, and a tap
        // there must send nothing, which the count of one below shows.
        for (int s = 1; s <= 62 && change.findViewById(R.id.getCode).isSelected(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String now = text(change, R.id.getCode);
            if (!now.equals(shown.get(shown.size() - 1))) shown.add(now);
            if (s == 59) {
                assertTrue(change.findViewById(R.id.getCode).isSelected());
                change.findViewById(R.id.getCode).performClick();
            }
        }
        List<String> expected = new ArrayList<>();
        // The expected labels are 60 down to 1, then the idle label: 61 in all.
        for (int n = 60; n >= 1; n--) expected.add(n + "秒后重新获取");
        expected.add("获取验证码");
        assertEquals(expected, shown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("v/user/getSMSCode"));

        change.findViewById(R.id.getCode).performClick();
        // Once the countdown is over, a tap sends a second request.
        waitFor(() -> count("v/user/getSMSCode") == 2);
    }

    @Test
    public void wrongCodeAndRefusedPasswordAreShownOnTheirFields() {
        // The first answer is tied to code 0000. The entry without a condition is the one the test
        // expects for code 1234.
        server.answer("PUT v/user/setUserPwd.do", "[{\"when\":{\"code\":\"0000\"},\"answer\":{\"resultCode\":1022,\"resultMessage\":\"验证码错误\"}},"
                + "{\"answer\":{\"resultCode\":1003,\"resultMessage\":\"密码格式不正确\"}}]");
        Activity change = tap(openMine(1, "0"), R.id.change_password);

        type(change, R.id.code, "0000");
        type(change, R.id.password, "newpass1");
        change.findViewById(R.id.confirm).performClick();
        waitFor(() -> error(change, R.id.code) != null);
        assertEquals("验证码错误", error(change, R.id.code));
        // A code error leaves the password field unmarked.
        assertNull(error(change, R.id.password));

        type(change, R.id.code, "1234");
        change.findViewById(R.id.confirm).performClick();
        waitFor(() -> error(change, R.id.password) != null);
        assertEquals("密码格式不正确", error(change, R.id.password));
        assertFalse(change.isFinishing());
    }

    /**
     * Builds n rows whose withdrawSum runs from "from" upward, so page(11, 2) gives sums 11 and 12
     * and page(100, 0) gives an empty data array.
     */
    private static String page(int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++)
            rows.append(i == 0 ? "" : ",").append("{\"withdrawType\":0,\"withdrawSum\":").append(from + i)
                    .append(",\"createTime\":\"2026-12-01 10:00:00\",\"applyStatus\":0}");
        return "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":[" + rows + "]}";
    }

    /**
     * Three answers keyed on pageNum 1 to 3.
     */
    private static String pages(String p1, String p2, String p3) {
        return "[{\"when\":{\"pageNum\":\"1\"},\"answer\":" + p1 + "},{\"when\":{\"pageNum\":\"2\"},\"answer\":" + p2
                + "},{\"when\":{\"pageNum\":\"3\"},\"answer\":" + p3 + "}]";
    }

    @Test
    public void recordsAskForTheSamePageAgainAfterAnErrorOrAnEmptyPage() {
        String busy = "{\"resultCode\":500,\"resultMessage\":\"服务器繁忙\"}";
        // Page 2 first answers with a 500 error, and page 3 is empty.
        server.answer("GET v/finance", pages(page(1, 10), busy, page(100, 0)));
        WithdrawActivity withdraw = openWithdraw("10");
        withdraw.findViewById(R.id.right_btn_1).performClick();
        Activity records = next(withdraw);
        RecyclerView list = records.findViewById(R.id.rv_withdraw_list);
        SwipeRefreshLayout swipe = records.findViewById(R.id.swipe_refresh_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        pullUp(records);                    // page 2 fails
        // A failed page adds no rows, so the wait is on the request count and the end of loading.
        waitFor(() -> count("v/finance") == 2 && !swipe.isLoading());
        // Swaps the answers so that page 2 now returns two rows.
        server.answer("GET v/finance", pages(page(1, 10), page(11, 2), page(100, 0)));
        pullUp(records);                    // page 2 again, two rows
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        pullUp(records);                    // page 3 is empty
        waitFor(() -> count("v/finance") == 4 && !swipe.isLoading());
        pullUp(records);                    // page 3 again
        waitFor(() -> count("v/finance") == 5 && !swipe.isLoading());

        List<String> asked = new ArrayList<>();
        for (StubServer.Recorded r : server.requests())
            if (r.path.equals("v/finance")) asked.add(r.arg("pageNum"));
        // The page number advances only after a page with rows, so 2 repeats after the error and 3
        // repeats after the empty page.
        assertEquals(List.of("1", "2", "2", "3", "3"), asked);
        // 10 rows from page 1 plus 2 from page 2.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void methodChooserClosedByBackIsGoneAndKeepsTheMethod() {
        WithdrawActivity withdraw = openWithdraw("20");
        withdraw.findViewById(R.id.ll_withdraw_account).performClick();
        // Cancelling the dialog stands for the back key.
        latestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("choose_withdraw"));
        assertTrue(text(withdraw, R.id.tv_withdraw_account_label).contains("支付宝"));
        // The chooser leaves the Alipay method and the aliAccount that INFO gave.
        assertEquals("ali@example.com", text(withdraw, R.id.tv_withdraw_account_value));
    }

    @Test
    public void changePasswordKeepsThePhoneWhenRecreatedAndClosesWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra(ChangePasswordActivity.Tag, "13800000000");
        // Starts the screen with the phone under ChangePasswordActivity.Tag and takes it through
        // setup.
        ActivityController<ChangePasswordActivity> c = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup();
        c.recreate();
        // After recreation the phone is still shown, with its middle four digits masked.
        assertEquals("绑定手机号：138****0000", text(c.get(), R.id.phone_text));
        c.pause().stop().destroy();

        Activity bare = start(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        // Without the phone extra the screen finishes at once.
        assertTrue(bare.isFinishing());
    }
}
