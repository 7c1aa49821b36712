/*
 * Builds RetrofitService proxies and caches them per base URL. All of them share one OkHttpClient
 * with 15-second connect and read timeouts. The interceptor reads the token from MyApplication on
 * each request, so a later login takes effect without rebuilding any service. getDefault resolves
 * a host type to its current address and returns the cached service for that address.
 */
package com.obdarex.qcall.http;

import com.obdarex.qcall.control.MyApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按域名类型（RetrofitHostType 1-4）创建 RetrofitService。每个请求带上登录 token 请求头
 * （接口自己用 @Headers 写了 token 的除外）；同一地址的 service 只创建一次，
 * 切换运行环境后地址改变，会创建新的。
 */
public class RetrofitFactory {
    /**
     * Keyed by host URL, not by host type, so two types with the same address share one service.
     * Access is guarded by the synchronized getDefault.
     */
    private static final Map<String, RetrofitService> services = new HashMap<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Fills in only a missing header. A token that an interface set itself with
                    // @Headers is kept as it is.
                    if (request.header("token") == null) {
                        request = request.newBuilder()
                                .header("token", MyApplication.getInstance().getLoginToken())
                                .build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();

    public static synchronized RetrofitService getDefault(int hostType) {
        String host = RetrofitHostType.getHost(hostType);
        RetrofitService service = services.get(host);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            services.put(host, service);
        }
        return service;
    }
}
