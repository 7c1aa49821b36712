package com.obdarex.sdk.utils;

/**
 * The sdk's name for the JSON helper of core.socket.helper: jsonObjOptString reads a string and
 * gives null for a JSON null.
 */
public class JsonUtils extends com.obdarex.core.socket.helper.JsonUtils {
}
