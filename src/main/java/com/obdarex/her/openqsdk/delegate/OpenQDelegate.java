/*
 * Subscribers extend this callback stub and must implement onMessage themselves.
 */
package com.obdarex.her.openqsdk.delegate;

import com.obdarex.her.openqsdk.IOpenQCallback;

public abstract class OpenQDelegate extends IOpenQCallback.Stub {
    @Override
    public abstract void onMessage(String topic, String message);
}
