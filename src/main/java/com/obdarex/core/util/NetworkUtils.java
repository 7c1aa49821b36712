package com.obdarex.core.util;

import com.obdarex.core.CoreApplication;

/**
 * The sdk's NetworkUtils, plus the check against the core's own application context.
 */
public class NetworkUtils extends com.obdarex.sdk.utils.NetworkUtils {

    public static boolean isNetworkAvailable() {
        // Uses the core application, so callers need no context of their own.
        return isNetworkAvailable(CoreApplication.getCoreApplication());
    }
}
