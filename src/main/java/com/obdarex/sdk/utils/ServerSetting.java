package com.obdarex.sdk.utils;

/**
 * The one setting that points every server address the code names at another machine: the system
 * property {@code qcall.server} ("host:port", e.g. 127.0.0.1:18080). Unset, the code's own
 * addresses stay as they are.
 */
public class ServerSetting {
    public static final String PROPERTY = "qcall.server";

    /** The url with its scheme and host replaced by http://{@code qcall.server}, path kept. */
    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || url == null || url.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[A-Za-z]+://[^/]+", "http://" + server);
    }

    /** A host or ip replaced by the host of {@code qcall.server}. */
    public static String host(String host) {
        String server = System.getProperty(PROPERTY);
        return server == null ? host : server.substring(0, server.lastIndexOf(':'));
    }
}
