/*
 * Starts the application and the splash screen and checks where the splash sends the user. Each
 * launch moves the clock 1.9 seconds, checks that nothing has opened yet, then takes the next
 * screen. With no token the splash opens Login, and with a token and a name it opens Main. With a
 * token but no stored name, it opens the activation screen while the server has no nickname, and
 * opens Main and stores the name once the server holds one.
 */
package com.obdarex.qcall.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obdarex.qcall.AppRun;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The application starts, the splash waits and routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.shared();
    }

    /**
     * Returns the started screen's bare class name, taken after the last dot, for example
     * "MainActivity".
     */
    private static String launch() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // Nothing has started after 1.9 seconds, so the splash waits at least that long before
        // routing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent next = AppRun.nextStarted();
        return next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void splashOpensLoginWithoutTokenAndMainWithTokenAndName() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        // The application starts its worker thread when it is created.
        assertEquals(true, MyApplication.getInstance().getWorkerThread().isAlive());
        assertEquals("LoginActivity", launch());
        // With a stored token and a name, the same launch goes to Main.
        AppRun.storeSession("a-token", "妈妈");
        assertEquals("MainActivity", launch());
    }

    @Test
    public void aTokenWithoutNameAsksTheServerForTheNickname() throws Exception {
        String mobile = "13800000111";
        // This token belongs to a user without a nickname, so the empty stored name makes the
        // splash ask the server.
        String token = StandInClient.logIn(server, mobile).getAsJsonObject("user").get("token").getAsString();
        AppRun.storeSession(token, "");
        assertEquals("ActivationSuccessActivity", launch());

        StandInClient.post(server, "voip/updateUserInfo", "nickname=爸爸", token);
        assertEquals("MainActivity", launch());
        // Routing to Main also stored the nickname the server returned.
        assertEquals("爸爸", SPUtils.getUserName());
    }
}
