package com.obdarex.core.util;

/**
 * The core's name for the sdk's log helper (LogV/LogD/LogI/LogW/LogE with a tag, switch bDebug).
 */
public class DebugUtil extends com.obdarex.sdk.utils.DebugUtil {
}
