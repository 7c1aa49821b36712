/*
 * Builds two shared OkHttp clients once, when the class loads, each with the same hostname
 * verifier, a 10-second connect timeout and 30-second read and write timeouts; the second also
 * backs an OkUrlFactory, so callers can get plain HttpURLConnection objects that run through
 * OkHttp. Stetho network inspection is added only when HttpSDK.ENABLESTETHO is set at load time.
 * The fields are assigned only in the static block, so each getter always returns the same
 * instance. newLongOkHttpClient instead builds a fresh client on every call, with 180-second I/O
 * timeouts.
 */
package com.obdarex.sdk.http;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.obdarex.sdk.HttpSDK;
import com.obdarex.sdk.utils.DebugUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 定制的OkHttpClient
 * 
 */
public class CustomOkHttpClient {

	private static OkHttpClient mOkHttpClient;

	private static OkHttpClient mDownloadUploadHttpClient;

	/**
	 * Wraps the download/upload client, so connections from openUrlConnection use its timeouts,
	 * redirect setting and interceptors.
	 */
	private static OkUrlFactory mOkUrlFactory;

	/**
	 * Seconds; the connect timeout for every client built here, including the long one.
	 */
	private static final int TIMEOUT_CONNECTION = 10;
	private static final int TIMEOUT_IO = 30;

	static {
		OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
		okHttpClientBuilder.hostnameVerifier(ObdarexHostnameVerifier.INSTANCE);
		okHttpClientBuilder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
		okHttpClientBuilder.writeTimeout(TIMEOUT_IO, TimeUnit.SECONDS);
		okHttpClientBuilder.readTimeout(TIMEOUT_IO, TimeUnit.SECONDS);
		// ENABLESTETHO is read once, at class load, so changing it later has no effect on these
		// two clients.
		if (HttpSDK.ENABLESTETHO) {
			okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
		}
		// With retries off, a failed connection attempt reaches the caller as an IOException
		// instead of being tried again by OkHttp.
		okHttpClientBuilder.retryOnConnectionFailure(false);
		mOkHttpClient = okHttpClientBuilder.build();

		OkHttpClient.Builder downloadOKBuilder = new OkHttpClient.Builder();
		downloadOKBuilder.followRedirects(true);
		downloadOKBuilder.hostnameVerifier(ObdarexHostnameVerifier.INSTANCE);
		downloadOKBuilder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
		downloadOKBuilder.writeTimeout(TIMEOUT_IO, TimeUnit.SECONDS);
		downloadOKBuilder.readTimeout(TIMEOUT_IO, TimeUnit.SECONDS);
		if (HttpSDK.ENABLESTETHO) {
			downloadOKBuilder.addNetworkInterceptor(new StethoInterceptor());
		}
		downloadOKBuilder.retryOnConnectionFailure(false);
		mDownloadUploadHttpClient = downloadOKBuilder.build();

		// Built after the download client, which it needs, so the order inside this block matters.
		mOkUrlFactory = new OkUrlFactory(mDownloadUploadHttpClient);

	}

	private CustomOkHttpClient() {

	}

	public static OkHttpClient getCustomOkHttpClient() {
		return mOkHttpClient;
	}

	public static OkHttpClient getDownloadUploadHttpClient() {
		return mDownloadUploadHttpClient;
	}

	/**
	 * Uses the download/upload client; no request is sent until the caller connects, asks for the
	 * response or reads.
	 */
	public static HttpURLConnection openUrlConnection(URL url) {
		HttpURLConnection urlConnection = mOkUrlFactory.open(url);
		return urlConnection;
	}

	/**
	 * Each call creates a new client with its own connection pool. No retry setting is made, so
	 * OkHttp's default retry on connection failure applies.
	 */
	public static OkHttpClient newLongOkHttpClient() {
		OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
		okHttpClientBuilder.hostnameVerifier(ObdarexHostnameVerifier.INSTANCE);
		okHttpClientBuilder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
		okHttpClientBuilder.writeTimeout(180, TimeUnit.SECONDS);
		okHttpClientBuilder.readTimeout(180, TimeUnit.SECONDS);
		if (HttpSDK.ENABLESTETHO) {
			okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
		}
		return okHttpClientBuilder.build();
	}

	/**
	 * 添加拦截器用于输出打印log
	 */
	private static class LoggingInterceptor implements Interceptor {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request request = chain.request();

			long t1 = System.nanoTime();
			DebugUtil.LogV("mmz", String.format("Sending request %s on %s%n%s",
					request.url(), chain.connection(), request.headers()));

			Response response = chain.proceed(request);

			long t2 = System.nanoTime();
			DebugUtil.LogV("mmz", String.format(
					"Received response for %s in %.1fms%n%s", response.request()
							.url(), (t2 - t1) / 1e6d, response.headers()));

			return response;
		}
	}
}
