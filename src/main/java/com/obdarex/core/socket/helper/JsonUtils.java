/*
 * Reads an optional string field from a JSONObject and returns null when its text equals the text
 * of JSONObject.NULL.
 */
package com.obdarex.core.socket.helper;

import org.json.JSONObject;

public class JsonUtils {

    public static String jsonObjOptString(JSONObject jsonObj, String name) {
        String string = jsonObj.optString(name);
        if (string != null && string.equals(JSONObject.NULL.toString())) {
            string = null;
        }

        return string;
    }
}
