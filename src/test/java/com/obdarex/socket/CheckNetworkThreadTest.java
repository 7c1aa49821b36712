/*
 * Starts the network check against a free loopback port with nothing listening and waits until it
 * schedules its wake-up alarm. It then opens a server on that port and hands the alarm's intent to
 * the receiver. The check should then find the server at once, call back, end, and leave no alarm
 * scheduled.
 */
package com.obdarex.socket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import com.obdarex.core.CoreTesting;
import com.obdarex.socket.interfaces.ISocketInfoObtain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The network check waits until the socket server answers; the wake-up alarm's broadcast makes it look again at once. */
@RunWith(RobolectricTestRunner.class)
public class CheckNetworkThreadTest {
    /** The check holds it weakly. */
    ISocketInfoObtain info;

    @Test
    public void reportsTheServerOnceItListens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to port 0 picks a free port. Closing the probe leaves that port with nothing
        // listening, so the first tries fail.
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Map<String, String> where = new HashMap<>();
        where.put("key_ip", "127.0.0.1");
        where.put("key_port", String.valueOf(port));
        info = new ISocketInfoObtain() {
            public Map<String, String> getSocketConnectParam() {
                return where;
            }

            public Map<String, String> getSocketLoginParam() {
                return new HashMap<>();
            }
        };
        CountDownLatch came = new CountDownLatch(1);
        // The callback counts the latch down once the server is found.
        CheckNetworkThread check = new CheckNetworkThread(app, info, came::countDown, true);
        check.start();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // A scheduled alarm shows the check has failed at least once and is waiting.
        CoreTesting.await("retry alarm", () -> alarms.peekNextScheduledAlarm() != null);
        try (ServerSocket server = new ServerSocket()) {
            // Lets the socket bind the port the probe has just released.
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            // Robolectric does not fire alarms by itself, so the saved broadcast intent is handed
            // to the receiver directly.
            new SocketCheckNetReceiver().onReceive(app, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
            shadowOf(Looper.getMainLooper()).idle();
            // sooner than the 3 s the check sleeps between tries
            assertTrue(came.await(2, TimeUnit.SECONDS));
            // Gives the thread up to 2 s to end after reporting.
            check.join(2000);
        }
        assertFalse(check.isAlive());
        // With no alarm left, the check has cancelled its wake-up as it stopped.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
