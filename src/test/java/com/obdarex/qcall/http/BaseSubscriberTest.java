/*
 * Opens the main screen with a stored session whose token the shared server rejects, then waits
 * for the activity that the rejection starts and checks the state left behind.
 */
package com.obdarex.qcall.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdarex.qcall.AppRun;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.view.activity.LoginActivity;
import com.obdarex.qcall.view.activity.MainActivity;
import com.obdarex.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A token the server no longer knows (its answer 20033) closes the screens, drops the token and opens Login. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void anExpiredTokenClosesTheScreensAndOpensLogin() throws Exception {
        AppRun.storeSession("expired-token", "妈妈");
        // setup() runs the activity through create, start and resume, and the request whose answer
        // rejects the token goes out during these steps.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK must be set when an activity is started from a context that is not an activity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(main.isFinishing());
        // Both tokens that storeSession wrote now read back as empty strings.
        assertEquals("", MyApplication.getInstance().getLoginToken());
        assertEquals("", MyApplication.getInstance().getToken());
    }
}
