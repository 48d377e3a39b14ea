package com.prinorio.cooperate;

import android.app.Activity;

import com.prinorio.cooperate.main.WelcomeActivity;
import com.prinorio.cooperate.main.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The start job: the launcher opens the welcome screen, which leads a new user to the login screen. */
public class StartTest extends AppTest {

    @Test
    public void launcherLeadsToLoginScreen() throws Exception {
        Activity welcome = idleLaunch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        Activity login = next(welcome);
        assertEquals(LoginActivity.class, login.getClass());
        assertNotNull(login.findViewById(R.id.user));
        screenshot(login, "start");
    }
}
