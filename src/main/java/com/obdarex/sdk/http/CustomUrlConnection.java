/*
 * Returns an HttpURLConnection for upload and download code. HttpSDK.UseSpdyDownloadUpload, read
 * on every call, chooses between a connection opened through the shared OkHttp download client and
 * a platform connection. The platform connection is aimed at the URL from HttpUtils.getValidIpURL
 * and carries the original Host header. Any failure is printed and yields null, so callers must
 * check the result.
 */
package com.obdarex.sdk.http;

import com.obdarex.sdk.HttpSDK;
import com.obdarex.sdk.utils.HttpUtils;
import com.obdarex.sdk.utils.Tools;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 文件上传下载功能根据SPDY配置选择不同的机制实现
 *
 */
public class CustomUrlConnection {
    /**
     * 获取一个连接
     */
    public static HttpURLConnection createHttpUrlConnection(String urlString) {
        HttpURLConnection connection = null;
        if (HttpSDK.UseSpdyDownloadUpload) {
            try {
                // A malformed URL leaves connection null, and null is returned.
                connection = CustomOkHttpClient.openUrlConnection(new URL(urlString));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            connection = createOriginHttpUrlConnection(urlString);
        }
        return connection;
    }

    /**
     * 获取一个HTTP URL自定义连接，通过IP地址访问并设置原始Host请求头
     */
    private static HttpURLConnection createOriginHttpUrlConnection(String urlString) {
        HttpURLConnection connection = null;
        try {
            // The host is taken from the original string before rewriting, so the server still
            // receives the requested name in the Host header.
            String host = Tools.getHostName(urlString);
            String validIpUrl = HttpUtils.getValidIpURL(urlString);
            URL url = new URL(validIpUrl);
            // The scheme test searches the original string anywhere for "https:". Only https
            // connections get the custom hostname verifier.
            if (urlString.indexOf("https:") > -1) {
                HttpsURLConnection httpConnection = (HttpsURLConnection) url.openConnection();
                httpConnection.setHostnameVerifier(ObdarexHostnameVerifier.INSTANCE);
                connection = httpConnection;
            } else {
                HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
                connection = httpConnection;
            }
            connection.setRequestProperty("Host", host);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return connection;
    }

}
