package com.obdarex.sdk.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * The hostname verifier of the sdk's HTTPS connections: checks the hostname against the peer's
 * certificate in the session, as the platform's default verifier does.
 */
public class ObdarexHostnameVerifier implements HostnameVerifier {

    public static final ObdarexHostnameVerifier INSTANCE = new ObdarexHostnameVerifier();

    private ObdarexHostnameVerifier() {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on each call, so one set later through
        // HttpsURLConnection takes effect.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
