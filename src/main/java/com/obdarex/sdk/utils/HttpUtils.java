package com.obdarex.sdk.utils;

import com.obdarex.sdk.HttpSDK;

import java.net.InetAddress;
import java.net.URL;

/**
 * The request goes to the host's address and the caller sends the name in a Host header.
 */
public class HttpUtils {

    /**
     * The url with its host replaced by the address it resolves to, e.g.
     * "http://203.0.113.10:8080/a" for "http://api.example.org:8080/a". The url stays as it is
     * when HttpSDK.UseDNSParse is off, when it is not plain http (an https certificate is checked
     * against the name, see ObdarexHostnameVerifier), or when the name does not resolve.
     */
    public static String getValidIpURL(String url) {
        if (!HttpSDK.UseDNSParse || url == null) {
            return url;
        }
        try {
            URL u = new URL(url);
            if (!"http".equalsIgnoreCase(u.getProtocol())) {
                return url;
            }
            // getByName blocks while resolving. An unknown host throws, and the catch keeps the
            // original url.
            String ip = InetAddress.getByName(u.getHost()).getHostAddress();
            if (ip.indexOf(':') >= 0) {
                ip = "[" + ip + "]";
            }
            // getFile keeps the path and query, and any #fragment is dropped. A port of -1 leaves
            // the port out.
            return new URL(u.getProtocol(), ip, u.getPort(), u.getFile()).toString();
        } catch (Exception e) {
            return url;
        }
    }
}
