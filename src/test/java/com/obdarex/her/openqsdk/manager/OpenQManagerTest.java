/*
 * Checks the OpenQ manager against the installed device service. A subscribed delegate receives
 * published messages, while a registered push receiver receives every message and the offline
 * status. Once the device goes offline, publishing fails. The test then runs the main looper so
 * the queued broadcasts arrive before the order of all deliveries is compared.
 */
package com.obdarex.her.openqsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.obdarex.her.openqsdk.delegate.OpenQDelegate;
import com.obdarex.her.openqsdk.receiver.OpenQPushBaseReceiver;
import com.obdarex.standin.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The OpenQ client against the device's "openqservice", and the push receiver's hooks. */
@RunWith(RobolectricTestRunner.class)
public class OpenQManagerTest {
    private final List<String> got = new ArrayList<>();

    @Test
    public void subscribePublishAndStatusReachTheDelegateAndTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Device.install("3");
        // One filter covers both the push-message and the online-status broadcasts, so a single
        // receiver records both.
        IntentFilter filter = new IntentFilter("com.obdarex.her.openq.push_message");
        filter.addAction("com.obdarex.her.openq.online_status");
        app.registerReceiver(new OpenQPushBaseReceiver() {
            public void onTextMessage(Context context, String topic, String message) { got.add("push " + message); }
            public void onStatus(Context context, boolean online) { got.add("online " + online); }
        }, filter);
        // Clearing the static instance makes getInstance start afresh with this test's
        // application.
        ReflectionHelpers.setStaticField(OpenQManager.class, "sInstance", null);
        OpenQManager openQ = OpenQManager.getInstance(app);

        assertTrue(openQ.isOnline());
        assertTrue(openQ.subscribe("family/1", new OpenQDelegate() {
            public void onMessage(String topic, String message) { got.add(topic + " " + message); }
        }));
        assertTrue(openQ.publishMessage("family/1", "hello", null) > 0);
        assertTrue(openQ.unsubscribe("family/1"));
        // After unsubscribing, "bye" still reaches the push receiver but not the delegate.
        openQ.publishMessage("family/1", "bye", null);
        Device.openQ.setOnline(false);
        // Publishing while the service is offline returns -1 instead of a positive message id.
        assertEquals(-1, openQ.publishMessage("family/1", "late", null));
        // The broadcasts are delivered on the main looper, so they are recorded only after this
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The delegate's "family/1 hello" comes first, ahead of the broadcasts that were queued
        // for the looper.
        assertEquals(Arrays.asList("family/1 hello", "push hello", "push bye", "online false"), got);
    }
}
