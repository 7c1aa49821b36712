package com.obdarex.qcall.control;

import java.lang.reflect.Field;

/**
 * Robolectric takes this in place of MyApplication (its Test-prefix rule). Each test gets a new
 * application in the same JVM, so the network receiver's "registered" flag, which a process would
 * lose at its end, is reset first: unregistering it from the new context would otherwise throw.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            Field registered = com.obdarex.socket.receiver.NetworkMonitorReceiver.class.getDeclaredField("mIsRegistered");
            registered.setAccessible(true);
            // The field is static, so there is no instance; the flag is cleared before
            // super.onCreate registers the receiver again.
            registered.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
