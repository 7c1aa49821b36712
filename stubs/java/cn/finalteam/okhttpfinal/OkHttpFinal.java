package cn.finalteam.okhttpfinal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttpfinal's OkHttpFinal: the process-wide holder of one okhttp3 client, built by
 * init from an OkHttpFinalConfiguration.
 */
public class OkHttpFinal {
    private static final OkHttpFinal sInstance = new OkHttpFinal();
    private OkHttpClient mClient;

    public static OkHttpFinal getInstance() {
        return sInstance;
    }

    public synchronized void init(OkHttpFinalConfiguration configuration) {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(configuration.timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(configuration.timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }
}
