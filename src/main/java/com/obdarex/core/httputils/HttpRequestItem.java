/*
 * Describes one HTTP endpoint: its path, its method and the response class. It builds the full
 * request URL from the addresses held by HttpConfigManager, and creates the matching response
 * entity by reflection using the request id.
 */
package com.obdarex.core.httputils;

import android.text.TextUtils;

import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class HttpRequestItem {
    public boolean mIsPost;
    public Class<? extends ServerHttpResponseBaseEntity> mResponseClass;
    public String mHttpPath;

    /**
     * Stays 0 until setRequestId is called; both getRequestUrl and getHttpResponseEntity read it.
     */
    private int mRequestId;

    /**
     * Shorter constructors default to POST and the base response class.
     */
    public HttpRequestItem(String httpPath) {
        this(httpPath, true);
    }

    public HttpRequestItem(String httpPath, boolean isPost) {
        this(httpPath, isPost, ServerHttpResponseBaseEntity.class);
    }

    public HttpRequestItem(String httpPath, Class<? extends ServerHttpResponseBaseEntity> responseClass) {
        this(httpPath, true, responseClass);
    }

    public HttpRequestItem(String httpPath, boolean isPost, Class<? extends ServerHttpResponseBaseEntity> responseClass) {
        this.mIsPost = true;
        this.mResponseClass = ServerHttpResponseBaseEntity.class;

        this.mHttpPath = httpPath;
        this.mIsPost = isPost;
        this.mResponseClass = responseClass;
    }

    public void setRequestId(int requestId) {
        this.mRequestId = requestId;
    }

    public String getRequestUrl() {
        StringBuilder builder;
        // The config request itself uses the common URL, because the API address is what that
        // request fetches.
        if (mRequestId == HttpRequestEnum.HTTPREQUESTCODE_CONFIG_COMMONS.ordinal()) {
            builder = new StringBuilder(HttpConfigManager.getInstance().getCommonUrl());
        } else if (!TextUtils.isEmpty(HttpConfigManager.getInstance().getApiUrl())) {
            builder = new StringBuilder(HttpConfigManager.getInstance().getApiUrl());
        } else {
            // Fallback host when the configured API URL is empty; the path is then appended to it.
            builder = new StringBuilder("https://api.server.example");
        }
        builder.append(mHttpPath);
        return builder.toString();
    }

    public ServerHttpResponseBaseEntity getHttpResponseEntity() {
        // The response class must have a public constructor taking a single int; it receives
        // mRequestId as the request code.
        Class<?>[] paramCls = {int.class};
        Constructor<?> paramConstructor;
        Object[] params = {mRequestId};

        try {
            mResponseClass.getConstructors();
            paramConstructor = mResponseClass.getConstructor(paramCls);
            // 生成实例
            ServerHttpResponseBaseEntity httpbaseEntity = (ServerHttpResponseBaseEntity) paramConstructor.newInstance(params);
            return httpbaseEntity;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Any reflection failure is printed and yields null instead of an entity.
        return null;
    }
}
