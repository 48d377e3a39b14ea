/*
 * Drives login through the real screens from launch and checks what reaches the backend and the
 * user cache. The first test logs in, inspects the recorded login request and the cached session,
 * then waits until the main screen's pages have either filled in or started another activity, and
 * fails if anything was started. The other two tests stay on the login screen: a wrong password
 * comes back as the password field's error, and an empty phone is refused locally, so no login
 * request is ever recorded.
 */
package com.prinorio.cooperate.main.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.main.MainActivity;

import org.junit.Test;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the app's start against the stand-in backend. */
public class LoginTest extends AppTest {

    @Test
    public void merchantLogsInAndReachesMainScreen() {
        Activity main = loginFromStart();

        // server.last gives the newest request recorded for a path, or null when there is none, as
        // the last test relies on.
        StubServer.Recorded sent = server.last("user/login");
        assertEquals("POST", sent.method);
        assertEquals("13800000000", sent.arg("phone"));
        assertEquals("e14fcd72fc01736928c70c08a0328de5", sent.arg("password"));
        assertEquals("2", sent.arg("termtyp"));
        assertTrue(UserCache.getInstance().isLogin());
        assertEquals(1001, UserCache.getInstance().getEntry().getGuid());
        assertEquals("tok-1001-demo", UserCache.getInstance().getEntry().getToken());
        assertEquals(MainActivity.class, main.getClass());

        // The main screen's pages ask for their data at once; the data file answers each, so
        // the mine page and the empty order list show and no error pops up.
        TextView balance = main.findViewById(R.id.mine_available_withdraw_value), phone = main.findViewById(R.id.phone_number);
        // The wait ends on either outcome: a started activity, such as an error pop-up, or both
        // mine-page values plus the empty order view. A failure then shows up as a message instead
        // of a timeout.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || balance.length() > 0 && phone.length() > 0
                && main.findViewById(R.id.order_empty).getVisibility() == View.VISIBLE);
        Intent popUp = shadowOf(main).peekNextStartedActivity();
        // peek leaves the intent queued; the failure message carries its component and msg extra
        // so it names what popped up.
        assertNull(popUp == null ? null : popUp.getComponent() + " " + popUp.getStringExtra("msg"), popUp);
    }

    @Test
    public void wrongPasswordIsShownOnThePasswordField() {
        Activity login = next(idleLaunch());
        type(login, R.id.user, "13800000000");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        EditText password = login.findViewById(R.id.password);
        waitFor(() -> password.getError() != null);

        assertEquals("密码错误", password.getError().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(!UserCache.getInstance().isLogin());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        Activity login = next(idleLaunch());
        login.findViewById(R.id.login).performClick();
        EditText user = login.findViewById(R.id.user);
        assertNotNull(user.getError());
        // No recorded request shows the phone check runs before anything is sent.
        assertEquals(null, server.last("user/login"));
    }
}
