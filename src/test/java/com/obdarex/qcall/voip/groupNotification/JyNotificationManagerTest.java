/*
 * Robolectric tests that drive JyNotificationManager and read the posted notifications back
 * through the shadow NotificationManager. After each test, the teardown drops the manager's
 * singleton and resets the core, so one test's state does not leak into the next.
 */
package com.obdarex.qcall.voip.groupNotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.obdarex.core.CoreTesting;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message pushed over the core's socket raises a notification with its text. */
@RunWith(RobolectricTestRunner.class)
public class JyNotificationManagerTest {
    @After
    public void logout() {
        // The singleton is cleared before joinCore(0) so the next test builds a fresh manager.
        JyNotificationManager.unInstance();
        MyApplication.getInstance().joinCore(0);
    }

    @Test
    public void aPushedMessageRaisesANotification() throws Exception {
        StandInServer server = StandInServer.shared();
        JsonObject peer = StandInClient.logIn(server, "13933330002");
        String peerToken = peer.getAsJsonObject("user").get("token").getAsString();
        long me = CoreTesting.login(server, "13933330001");
        // The manager is recreated after login so the instance that receives the push is built
        // with this login already in place.
        JyNotificationManager.unInstance();
        JyNotificationManager.getInstance();
        // Sends the text as the peer, addressed to the id the login returned above.
        StandInClient.sendMessage(server, peerToken, 1, 3, me, "are you there");
        NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Delivery is asynchronous, so the test polls until at least one notification is posted.
        CoreTesting.await("notification", () -> shadowOf(nm).size() > 0);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("are you there", shadowOf(n).getContentText().toString());
    }

    @Test
    public void aGroupAdminChangeNoticeStaysPosted() throws Exception {
        JyNotificationManager.getInstance().updateGroupAdminChangeMsg("family", "you are an admin now");
        NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        CoreTesting.await("notification", () -> shadowOf(nm).size() > 0);
        // The pause lets any later cancel or replacement run first, so the assertion checks that
        // the notice is still posted afterwards.
        Thread.sleep(200);
        assertEquals("you are an admin now", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }
}
