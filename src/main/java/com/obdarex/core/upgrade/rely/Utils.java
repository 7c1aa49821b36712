package com.obdarex.core.upgrade.rely;

/**
 * The upgrade and resource code's name for the sdk's NetworkUtils (checkNetworkAvailable).
 */
public class Utils extends com.obdarex.sdk.utils.NetworkUtils {
}
