/*
 * Drives the mine tab's screens from login under Robolectric, acting on views by id and then
 * checking both what each screen shows and which requests reached the StubServer. Canned answers
 * are set with server.answer before the screen that asks for them opens. Some answers are lists of
 * when/answer pairs, where a pair applies only when the request carries the matching argument,
 * such as operation QUERY. Requests are read back with server.last or subAccountOp, since one path
 * serves several operations. Toasts, started intents and the latest dialog are read through
 * Robolectric shadows once waitFor has let the asynchronous work finish.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.carecluse.superutil.SPUtils;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.main.login.LoginActivity;
import com.prinorio.library.app.AlertServer;
import com.prinorio.library.app.DialogActivity;
import com.prinorio.library.app.SimpleTitleWebActivity;
import com.prinorio.library.epush.EPush;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's jobs, each from the app's start after logging in and tapping the mine tab. */
public class MineTest extends MineAppTest {

    /**
     * Answer body for a sub-account QUERY with two accounts of roleId 1. The %s sits just after
     * the second object inside the array, so String.format(SUBS, "") gives two rows, and passing
     * ",{...}" appends a third account.
     */
    static final String SUBS = "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":{\"merchantUserResponses\":["
            + "{\"phone\":\"13911112222\",\"childAccountGuid\":7001,\"roleId\":\"1\"},"
            + "{\"phone\":\"13933334444\",\"childAccountGuid\":7002,\"roleId\":\"1\"}%s]}}";

    /** The last request to the sub-account path with the given operation. */
    private StubServer.Recorded subAccountOp(String operation) {
        // Walks every recorded request and keeps overwriting, so the latest match wins rather than
        // the first; with no match it returns null and the caller's arg call fails.
        StubServer.Recorded found = null;
        for (StubServer.Recorded r : server.requests())
            if (r.path.equals("v/order/childAccountOper") && operation.equals(r.arg("operation"))) found = r;
        return found;
    }

    @Test
    public void overviewShowsAccountAndBalance() {
        // Role 1 with a balance of "128.5"; the role decides whether the sub-account row shows, as
        // the assertion below checks.
        Activity main = openMine(1, "128.5");

        assertEquals("13800000000", text(main, R.id.phone_number));
        assertEquals("37", text(main, R.id.order_number));
        assertEquals("ali@example.com", text(main, R.id.zhifubao));
        assertEquals("wx-openid-1", text(main, R.id.weixin));
        // The raw balance "128.5" is shown with two decimals.
        assertEquals("128.50", text(main, R.id.mine_available_withdraw_value));
        // roleId 1 is not the role the code names for sub-accounts (0): the row stays hidden
        assertEquals(View.GONE, main.findViewById(R.id.sub_account).getVisibility());
        // The profile request must carry the logged-in user's smiid and guid; the balance request
        // needs only smiid.
        StubServer.Recorded info = server.last("v/order/getMyInfoBus");
        assertEquals("501", info.arg("smiid"));
        assertEquals("1001", info.arg("guid"));
        assertEquals("501", server.last("v/finance/getBlance").arg("smiid"));
    }

    @Test
    public void withdrawTheBalanceToTheChosenMethod() {
        // With no method chosen yet, the account shown is the Alipay one, the same value the
        // overview showed under zhifubao.
        WithdrawActivity withdraw = openWithdraw("128.5");
        assertEquals("128.50", text(withdraw, R.id.et_withdraw_info_available));
        assertEquals("ali@example.com", text(withdraw, R.id.tv_withdraw_account_value));

        withdraw.findViewById(R.id.ll_withdraw_account).performClick();
        // Picking WeChat stores "wechat" under DEFAULT_WITHDRAW and closes the chooser fragment
        // tagged "choose_withdraw"; the wait is on that fragment leaving before the account text
        // is read.
        latestDialog().findViewById(R.id.ll_choose_withdraw_wechat).performClick();
        waitFor(() -> withdraw.getSupportFragmentManager().findFragmentByTag("choose_withdraw") == null);
        assertEquals("wechat", SPUtils.getString(WithdrawActivity.DEFAULT_WITHDRAW));
        assertEquals("wx-openid-1", text(withdraw, R.id.tv_withdraw_account_value));
        assertTrue(text(withdraw, R.id.tv_withdraw_account_label).contains("银行卡"));

        withdraw.findViewById(R.id.btn_withdraw_info).performClick();
        Dialog confirm = latestDialog();
        // The confirm dialog quotes the amount in its two-decimal form.
        assertTrue(text(confirm, R.id.dialog_message).contains("128.50"));
        confirm.findViewById(R.id.dialog_btn_positive).performClick();
        waitFor(withdraw::isFinishing);

        // Withdrawal and the records list share this path, so the method tells them apart: POST
        // here, GET for records.
        StubServer.Recorded sent = server.last("v/finance");
        assertEquals("POST", sent.method);
        // Type 1 is WeChat, matching the records test, where 0 is shown as Alipay and 1 as WeChat;
        // the amount is sent as the raw "128.5", not as the displayed "128.50".
        assertEquals("1", sent.arg("withDrawType"));
        assertEquals("wx-openid-1", sent.arg("smiAccount"));
        assertEquals("128.5", sent.arg("wtixianithdrawSum"));
        assertEquals("501", sent.arg("smiid"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedWithdrawalShowsTheServersMessage() {
        // A resultCode other than 200 makes the app show resultMessage instead of finishing.
        server.answer("POST v/finance", "{\"resultCode\":3001,\"resultMessage\":\"不在提现时间段内\"}");
        WithdrawActivity withdraw = openWithdraw("20");
        // Android creates the message service the application starts; Robolectric only records the start.
        Robolectric.setupService(AlertServer.class);

        withdraw.findViewById(R.id.btn_withdraw_info).performClick();
        latestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        List<String> shown = new ArrayList<>();
        // The message reaches the user through a DialogActivity whose "msg" extra holds the text.
        // Each poll drains every started intent, since other screens start activities too, and
        // keeps only the DialogActivity messages; draining removes them, so the list has to
        // collect across polls.
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (i.getComponent().getClassName().equals(DialogActivity.class.getName())) shown.add(i.getStringExtra("msg"));
            return shown.contains("不在提现时间段内");
        });

        // A refused request leaves the withdraw screen open, unlike the success case.
        assertFalse(withdraw.isFinishing());
        assertEquals("POST", server.last("v/finance").method);
    }

    @Test
    public void withdrawRecordsShowMethodAmountDatesAndStatus() {
        // Three records: type 0 with status 0 shows "申请打款" and only the apply time; status 1 adds
        // "已通过" and its pass time from updateTime; status 2 adds "已驳回" and its reject time. Sums
        // such as 30.5 show as ￥30.50, and times are cut to month-day hour:minute.
        server.answer("GET v/finance", "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":["
                + "{\"withdrawType\":0,\"withdrawSum\":50,\"createTime\":\"2026-12-01 10:20:00\",\"applyStatus\":0},"
                + "{\"withdrawType\":1,\"withdrawSum\":30.5,\"createTime\":\"2026-12-02 11:00:00\",\"updateTime\":\"2026-12-03 09:00:00\",\"applyStatus\":1},"
                + "{\"withdrawType\":0,\"withdrawSum\":8,\"createTime\":\"2026-12-04 12:00:00\",\"updateTime\":\"2026-12-05 16:45:00\",\"applyStatus\":2}]}");
        WithdrawActivity withdraw = openWithdraw("10");
        // The title bar's first right button opens the records screen.
        withdraw.findViewById(R.id.right_btn_1).performClick();
        Activity records = next(withdraw);
        RecyclerView list = records.findViewById(R.id.rv_withdraw_list);
        waitFor(() -> list.getChildCount() == 3);

        String shown = visibleText(records);
        assertTrue(shown, shown.contains("提现至支付宝\n￥50.00\n申请：12-01 10:20\n申请打款\n"));
        assertTrue(shown, shown.contains("提现至微信\n￥30.50\n申请：12-02 11:00\n已通过\n通过：12-03 09:00\n"));
        assertTrue(shown, shown.contains("提现至支付宝\n￥8.00\n申请：12-04 12:00\n已驳回\n驳回：12-05 16:45\n"));
        // Records are paged: the first request asks for page 1 with 10 per page.
        StubServer.Recorded sent = server.last("v/finance");
        assertEquals("GET", sent.method);
        assertEquals("10", sent.arg("pageSize"));
        assertEquals("1", sent.arg("pageNum"));
    }

    @Test
    public void subAccountsAreListedAndAdded() {
        // Only QUERY has an answer here, so the list can load while other operations are left
        // unanswered.
        server.answer("POST v/order/childAccountOper", "[{\"when\":{\"operation\":\"QUERY\"},\"answer\":" + String.format(SUBS, "") + "}]");
        // Role 0 is the role that shows the sub-account row.
        Activity main = openMine(0, "0");
        assertEquals(View.VISIBLE, main.findViewById(R.id.sub_account).getVisibility());
        Activity subs = tap(main, R.id.sub_account);
        ListView list = subs.findViewById(R.id.sub_account_list_view);
        assertEquals("13911112222", ((TextView) row(list, 0, 2).findViewById(R.id.phone)).getText().toString());
        assertEquals("13933334444", ((TextView) row(list, 1, 2).findViewById(R.id.phone)).getText().toString());

        subs.findViewById(R.id.right_btn_3).performClick();
        // The request intent is only peeked so it stays queued for next(subs), and it is kept here
        // to hand the add screen's result back to the list later.
        Intent request = shadowOf(subs).peekNextStartedActivity();
        Activity add = next(subs);
        type(add, R.id.account, "13955556666");
        type(add, R.id.password, "abc123");
        // QUERY is re-answered with three accounts before saving, so the reload that follows the
        // add returns the new phone.
        server.answer("POST v/order/childAccountOper", "[{\"when\":{\"operation\":\"QUERY\"},\"answer\":"
                + String.format(SUBS, ",{\"phone\":\"13955556666\",\"childAccountGuid\":7003,\"roleId\":\"1\"}") + "}]");
        add.findViewById(R.id.right_btn_3).performClick();
        waitFor(add::isFinishing);

        // ADD is looked up by operation because QUERY requests share the same path.
        StubServer.Recorded sent = subAccountOp("ADD");
        assertEquals("13955556666", sent.arg("childAccountPhone"));
        // The password does not arrive as typed; the test expects this fixed 32-character hex
        // value for "abc123".
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", sent.arg("password"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // the add screen's result comes back to the list, which reloads
        shadowOf(subs).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // After receiveResult the list has three rows, and the third is the phone just added.
        assertEquals("13955556666", ((TextView) row(list, 2, 3).findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void subAccountIsDeletedAndItsPasswordReset() {
        server.answer("POST v/order/childAccountOper", "[{\"when\":{\"operation\":\"QUERY\"},\"answer\":" + String.format(SUBS, "") + "}]");
        Activity subs = tap(openMine(0, "0"), R.id.sub_account);
        ListView list = subs.findViewById(R.id.sub_account_list_view);

        // Deleting first opens a confirm dialog; nothing is sent until confirm_delete is tapped.
        row(list, 0, 2).findViewById(R.id.delete).performClick();
        // The QUERY answer is swapped before confirming, so the reload after the delete returns
        // only the second account and the list shrinks to one row.
        server.answer("POST v/order/childAccountOper", "[{\"when\":{\"operation\":\"QUERY\"},\"answer\":"
                + "{\"resultCode\":200,\"data\":{\"merchantUserResponses\":[{\"phone\":\"13933334444\",\"childAccountGuid\":7002}]}}}]");
        latestDialog().findViewById(R.id.confirm_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Recorded deleted = subAccountOp("DELETE");
        // The DELETE sends the row's childAccountGuid as muid, together with its roleId.
        assertEquals("7001", deleted.arg("muid"));
        assertEquals("1", deleted.arg("roleId"));
        waitFor(() -> list.getChildCount() == 1);

        // After the delete the only row left is the second account, so its reset is what goes out.
        list.getChildAt(0).findViewById(R.id.reset_password).performClick();
        Dialog reset = latestDialog();
        ((EditText) reset.findViewById(R.id.password_text)).setText("654321");
        reset.findViewById(R.id.reset_finish).performClick();
        waitFor(() -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Recorded updated = subAccountOp("UPDATE");
        assertEquals("7002", updated.arg("muid"));
        assertEquals("13933334444", updated.arg("childAccountPhone"));
        // As with ADD, the new password is sent as a fixed 32-character hex value rather than the
        // typed text.
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", updated.arg("password"));
        // A successful reset dismisses the dialog.
        assertFalse(reset.isShowing());
    }

    @Test
    public void passwordIsChangedWithAnSmsCode() {
        server.answer("GET v/user/getSMSCode", OK);
        Activity change = tap(openMine(1, "0"), R.id.change_password);
        // The bound phone is masked, keeping its first three and last four digits.
        assertEquals("绑定手机号：138****0000", text(change, R.id.phone_text));

        change.findViewById(R.id.getCode).performClick();
        // Once the code request succeeds, the button turns into a countdown starting at 60
        // seconds.
        waitFor(() -> text(change, R.id.getCode).equals("60秒后重新获取"));
        StubServer.Recorded sms = server.last("v/user/getSMSCode");
        assertEquals("13800000000", sms.arg("phone"));
        // The SMS request carries the user's phone and type "2".
        assertEquals("2", sms.arg("type"));

        type(change, R.id.code, "1234");
        type(change, R.id.password, "newpass1");
        change.findViewById(R.id.confirm).performClick();
        waitFor(change::isFinishing);
        StubServer.Recorded sent = server.last("v/user/setUserPwd.do");
        // Unlike the sub-account password, this one is sent as typed, with the SMS code, by PUT.
        assertEquals("PUT", sent.method);
        assertEquals("1234", sent.arg("code"));
        assertEquals("newpass1", sent.arg("password"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowVersionCheckUpgradeOpenTermsAndLogOut() {
        Activity settings = tap(openMine(1, "0"), R.id.mine_setting);
        // The settings screen shows the app's version name after "当前版本：".
        assertEquals("当前版本：1.0.0", text(settings, R.id.version_code));

        settings.findViewById(R.id.setting_check_upgrade).performClick();
        // The upgrade check is seen here only as log lines under the tag "Beta".
        assertFalse(ShadowLog.getLogsForTag("Beta").isEmpty());

        settings.findViewById(R.id.setting_terms_of_service).performClick();
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(SimpleTitleWebActivity.class.getName(), terms.getComponent().getClassName());
        // Terms of service open a SimpleTitleWebActivity with the page passed in the "url" extra.
        assertEquals("http://static.service.example:8888/uftpGoods/item/cross-term.html", terms.getStringExtra("url"));

        // Before logout both the push alias and the IM login user are set; confirming the dialog
        // clears both, ends the cached login and starts LoginActivity.
        assertNotNull(EPush.getAlias());
        assertEquals("m1001", TIMManager.getInstance().getLoginUser());
        settings.findViewById(R.id.setting_logout).performClick();
        ((AppDialog) latestDialog()).findViewById(R.id.dialog_btn_positive).performClick();
        assertNull(EPush.getAlias());
        assertNull(TIMManager.getInstance().getLoginUser());
        assertFalse(UserCache.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void suggestionIsSentAndTheLastOneShown() {
        server.answer("GET v/user/getMySuggestions", "{\"resultCode\":200,\"data\":[{\"createTime\":\"2026-12-10 08:30:00\",\"content\":\"多进点水果\"}]}");
        Activity box = tap(openMine(1, "0"), R.id.mine_suggest);
        // The time view turns visible only once the last suggestion has arrived.
        waitFor(() -> box.findViewById(R.id.tv_suggestion_time).getVisibility() == View.VISIBLE);
        assertEquals("王店长", text(box, R.id.tv_suggestion_username));
        assertEquals("2026-12-10 08:30:00", text(box, R.id.tv_suggestion_time));

        type(box, R.id.et_suggestion_box_content, "希望多进些水果");
        // The counter counts characters, so the seven typed characters give 7.
        assertEquals("已输入7字", text(box, R.id.tv_words_count));
        box.findViewById(R.id.btn_submit).performClick();
        // After the submit succeeds an AppDialog is showing; the request's content is the typed
        // text.
        waitFor(() -> latestDialog() instanceof AppDialog && latestDialog().isShowing());
        assertEquals("希望多进些水果", server.last("v/user/saveSuggestions").arg("content"));

        // Confirming clears the input, so the counter drops to 0, and asks for the suggestions
        // again, so the path ends up requested twice.
        latestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        assertEquals("已输入0字", text(box, R.id.tv_words_count));
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("v/user/getMySuggestions")).count() == 2);
    }

    @Test
    public void monthCountsOpenFromTheCompletedOrdersRow() {
        // Unlike the other answers, the month counts sit under orderCounts at the top level, not
        // under data.
        server.answer("v/getMonthOrderCount.do", "{\"resultCode\":200,\"resultMessage\":\"success\",\"orderCounts\":["
                + "{\"statisticsDate\":\"2026-11\",\"orderCount\":42},{\"statisticsDate\":\"2026-10\",\"orderCount\":35}]}");
        Activity nums = tap(openMine(1, "0"), R.id.freshorder);
        ListView list = nums.findViewById(R.id.listview);
        // Waits for three rows: the current month, shown as "--" because the answer has no count
        // for it, then the two answered months.
        row(list, 0, 3);

        String shown = visibleText(nums);
        assertTrue(shown, shown.contains("生鲜订单数\n"));
        assertTrue(shown, shown.contains("本月\n--\n2026-11\n42\n2026-10\n35\n"));
        // The month counts are requested by the user's guid.
        assertEquals("1001", server.last("v/getMonthOrderCount.do").arg("guid"));
    }
}
