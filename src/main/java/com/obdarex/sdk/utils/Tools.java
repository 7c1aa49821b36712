package com.obdarex.sdk.utils;

import java.net.URL;

public class Tools {

    /**
     * The host part of a url, e.g. "api.example.org" for "https://api.example.org:8080/a?b=1";
     * null when the url does not parse.
     */
    public static String getHostName(String url) {
        try {
            // A string without a scheme, like "api.example.org/a", fails to parse and gives null.
            return new URL(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }
}
