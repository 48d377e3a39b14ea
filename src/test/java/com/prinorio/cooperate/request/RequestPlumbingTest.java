/*
 * Checks the shared rules of the request layer. It logs in through the stub server and inspects
 * recorded requests, builds a request body directly without sending it, calls Result.isSuccess
 * with different codes, and follows what a 400 answer does to the session and the started screens.
 */
package com.prinorio.cooperate.request;

import android.app.Activity;
import android.content.Intent;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.main.login.LoginActivity;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper.DiscountAvtivityOperReq;
import com.prinorio.library.request.Result;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules every request of the app rests on. */
public class RequestPlumbingTest extends AppTest {

    @Test
    public void getArgumentsTravelAsQueryStringWithTokenHeaders() {
        loginFromStart();
        waitFor(() -> server.last("v/store/getHomePageInfo") != null);
        StubServer.Recorded home = server.last("v/store/getHomePageInfo");
        assertEquals("GET", home.method);
        // For a GET, the arguments are in the query string; smiid 501 comes from the logged-in
        // store.
        assertEquals("smiid=501", home.query);
        assertEquals("1001", home.headers.get("guid"));
        // The guid and token headers carry the logged-in user 1001 and that user's token.
        assertEquals("tok-1001-demo", home.headers.get("token"));
    }

    @Test
    public void jsonBodyMergesTheObjectUnderTheEmptyKey() throws Exception {
        loginFromStart();
        DiscountAvtivityOperReq.RequestArgs args = new DiscountAvtivityOperReq.RequestArgs();
        args.restrictCount = "3";
        // The callbacks do nothing because only getBody is called; no request is sent.
        JSONObject body = new JSONObject(new String(new DiscountAvtivityOperReq(r -> { }, e -> { }, args).getBody(), "utf-8"));
        assertEquals("3", body.getString("restrictCount"));
        // smiid and guid are added to the body from the login, although the args only set
        // restrictCount.
        assertEquals(501, body.getInt("smiid"));
        assertEquals("1001", body.getString("guid"));
        // The fields of the object kept under the empty key are merged into the top level, and the
        // empty key does not appear in the body.
        assertFalse(body.has(""));
    }

    @Test
    public void successIsCode200OrACodeTheRequestNames() {
        Result result = new Result();
        result.resultCode = 200;
        assertTrue(result.isSuccess());
        result.resultCode = 80030;
        assertFalse(result.isSuccess());
        // A null list of codes gives false.
        assertFalse(result.isSuccess((int[]) null));
        // Any code named in the list counts as success.
        assertTrue(result.isSuccess(80030, 200));
    }

    @Test
    public void code400SendsTheUserBackToTheLoginScreen() {
        server.answer("GET v/store/getHomePageInfo", "{\"resultCode\":400,\"resultMessage\":\"登录已过期\"}");
        Activity main = loginFromStart();
        // A 400 answer logs the user out.
        waitFor(() -> !UserCache.getInstance().isLogin());
        Intent intent = null;
        // The login screen may be started from the activity or from the application, so both
        // queues are drained and the last intent started wins.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) intent = i;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) intent = i;
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // isFirst is sent as true with the login screen.
        assertTrue(intent.getBooleanExtra("isFirst", false));
    }
}
